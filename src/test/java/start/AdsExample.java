/*
 * Runs the ad and billing code once under Robolectric and prints what each part returns. The ad
 * runtime gets the application context first, and a request is built and answered at once by a
 * callback that renders a fixed HTML ad. A click URI is then signed, and the mediation adapter is
 * asked for banner, interstitial, native and rewarded ads. A purchase is checked against a freshly
 * generated key. The two host listeners collect events during the adapter calls, and those events
 * are printed only after every call has run.
 */
package start;

import com.google.android.gms.ads.internal.AdWebViewFactory;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.core.internal.AdManager;
import ads.core.internal.AdsRuntime;
import ads.render.AdInfo;
import ads.render.AdLoadRequest;
import ads.render.AdRequest;
import ads.render.AdRequestBuilder;
import ads.render.AdRequestClient;
import ads.render.AdRequestConfig;
import ads.render.AdRequestParams2;
import ads.render.AdRequestTask;
import ads.render.AdResponse;
import ads.render.AdSignalsService;
import ads.render.AdWebView;
import ads.render.HtmlRenderTask;
import ads.render.LoadedAd;
import ads.render.MediationHostListener;
import ads.render.NativeAdRequestParams;
import ads.render.RewardedVideoHostListener;
import billing.ipc.PurchaseVerifier;

/**
 * The ads example (README): does the ad runtime's and the mediation host's part and prints what comes back. Not a
 * test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This call must come before anything that reaches AdsRuntime.getInstance(). That
        // singleton is built from the context stored here, so calling it first would leave it with
        // a null context.
        AdsRuntime.initialize(context);

        AdLoadRequest request = AdRequestBuilder.INSTANCE.buildRequest(context, new AdRequestConfig());
        System.out.println("request: version " + request.version + ", caller " + request.callerClassName);
        // The second lambda answers every request at once with an AdResponse of code -2. The
        // client's callback builds its own ad, a fixed HTML body in a new web view, and renders
        // that ad.
        new AdRequestTask(new AdRequestClient(response -> {
            AdResponse ad = new AdResponse(-2, 60000L);
            ad.html = "<html><body>Test ad</body></html>";
            AdWebView webView = AdWebViewFactory.getInstance().newAdWebView(context, new AdInfo(), false, false, null, null, null, null, null);
            AdManager manager = new AdManager();
            new HtmlRenderTask(context, new LoadedAd.Source(new LoadedAd.Request(request, "unit"), ad, new AdInfo(), 0L, null), webView, manager).call();
            // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand.
            // manager.rendered is read right after, and get(0) throws if this call did not hand an
            // ad to the manager.
            webView.getClientInfo().onPageFinished(webView.getWebView(), "about:blank");
            System.out.println("render: " + manager.rendered.size() + " ad, code " + manager.rendered.get(0).errorCode);
        }), (adRequest, callback) -> callback.onResponse(new AdResponse(-2))).onSuccess(new AdRequest(request, "unit"));

        AdSignalsService signals = new AdSignalsService("key", context, true);
        // The Uri and the context cross the signing call wrapped as IObjectWrapper objects, and
        // the returned wrapper is unwrapped back into a Uri.
        Uri click = ObjectWrapper.unwrap(signals.signClickUri(ObjectWrapper.wrap(Uri.parse("https://googleads.g.doubleclick.net/aclk?x=1")), ObjectWrapper.wrap(context)));
        // Math.min keeps substring in range when the signed URI is shorter than 90 characters.
        System.out.println("signed click: " + click.toString().substring(0, Math.min(90, click.toString().length())) + "...");

        AdRequestParams2 mediationRequest = new AdRequestParams2(null, 0, null, null, false, -1, false);
        Bundle unit = new Bundle();
        unit.putString("pubid", "ca-app-pub-0000000000000000/0000000000");
        AdMobAdapter adapter = new AdMobAdapter();
        MediationHostListener host = new MediationHostListener();
        adapter.requestBannerAd(context, host, unit, new AdSize(320, 50), mediationRequest, null);
        // This is the same banner request with an empty bundle and no pubid, which exercises the
        // path without an ad unit. Its outcome shows up only among the host events printed below.
        adapter.requestBannerAd(context, host, new Bundle(), new AdSize(320, 50), mediationRequest, null);
        adapter.requestInterstitialAd(context, host, unit, mediationRequest, null);
        adapter.showInterstitial();
        adapter.interstitialAd.a.f.close();
        adapter.requestNativeAd(context, host, unit, new NativeAdRequestParams(null, 0, null, null, false, -1, false, null, Collections.singletonList("2")), null);
        // The cast relies on the runtime filling native requests with its placeholder app-install
        // ad.
        NativeAppInstallAdMapper installAd = (NativeAppInstallAdMapper) host.nativeAd;
        System.out.println("native ad: " + installAd.d + " | " + installAd.f + " | " + installAd.h + ", " + installAd.e.size() + " image(s)");
        adapter.requestNativeAd(context, host, unit, new NativeAdRequestParams(null, 0, null, null, false, -1, false, null, Collections.singletonList("1")), null);
        RewardedVideoHostListener rewarded = new RewardedVideoHostListener();
        // The rewarded listener is registered by initialize before loadAd, and the video ad is
        // captured before showVideo so it can be closed afterwards.
        adapter.initialize(context, mediationRequest, "user", rewarded, unit, null);
        adapter.loadAd(mediationRequest, unit, null);
        InterstitialAd video = adapter.videoInterstitialAd;
        adapter.showVideo();
        video.a.f.close();
        // Events are printed per listener after all calls, so the output is not interleaved in
        // call order.
        host.events.forEach(event -> System.out.println("mediation: " + event));
        rewarded.events.forEach(event -> System.out.println("mediation: " + event));

        Intent purchase = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"developerPayload\":\"p1\"}").putExtra("INAPP_DATA_SIGNATURE", "AAAA");
        // The key pair is new on each run, and nothing here signs the purchase data with its
        // private key. The printed result therefore shows how the verifier treats a signature not
        // made with this key. NO_WRAP keeps the Base64 public key on a single line.
        java.security.KeyPairGenerator keys = java.security.KeyPairGenerator.getInstance("RSA");
        keys.initialize(1024);
        String key = android.util.Base64.encodeToString(keys.generateKeyPair().getPublic().getEncoded(), android.util.Base64.NO_WRAP);
        System.out.println("purchase check: " + (new PurchaseVerifier(key).verifyPurchase("p1", purchase) ? "accepted" : "refused"));
        // This runs any work the steps above posted to the main looper before the test returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
