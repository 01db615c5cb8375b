/*
 * Timer job that ensures the SDK instance exists and starts a forced config refresh, with that
 * instance as listener.
 */
package offers.sdk;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {

    @Override
    public void run() {
        OfferSdk.getInstance(OfferSdk.application, OfferSdk.appKey);
        OfferSdk.refreshConfig(OfferSdk.appContext, OfferSdk.getInstance(OfferSdk.application, OfferSdk.appKey), true);
    }
}
