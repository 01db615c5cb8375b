/*
 * Handles a web-view message by handing the owner's current ad web view to the runtime's web-view
 * listener manager, once the ad state has both a render request and a web view; otherwise it only
 * logs a warning.
 */
package ads.render;

import java.util.Map;

import vendor.play.services.ads.api.core.AdState;
import ads.core.internal.AdsRuntime;


public class ActiveViewHandler implements AdWebViewMessageHandler {
    public final AdViewOwner owner;

    @Override
    public void handle(AdWebView adWebView, Map<String, String> map) {
        AdState adState = this.owner.adState;
        // Ad state is read fresh on each call, so a message that arrives before rendering is set
        // up is logged and not acted on.
        if (adState.details.renderRequest == null || adState.adWebView == null) {
            AdLog.logWarning("Request to enable ActiveView before adState is available.");
        } else {
            AdsRuntime.getInstance().webViewListenerManager.loadAd(adState.details.adInfo, adState.details.renderRequest, new AdRenderer.ViewTarget(adState.adWebView.getView(), adState.details.renderRequest), adState.adWebView);
        }
    }

    public ActiveViewHandler(AdViewOwner adViewOwner) {
        this.owner = adViewOwner;
    }
}
