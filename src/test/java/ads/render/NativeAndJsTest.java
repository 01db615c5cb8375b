/*
 * Robolectric tests for native ad formats and the script engine. A native app install ad is parsed
 * from JSON, wrapped for the public API and driven through its click, tap and view calls. A custom
 * template ad is queried over its binder interface through the call helper. Further tests load the
 * engine page and a script wrapper page, check that callback forwarders pass events on in order,
 * check that the overlay and search creators fall back locally, and check what the API 21 web view
 * helper sets.
 */
package ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vendor.mobile.sdk.ads.client.core.NativeAdCore;

@RunWith(RobolectricTestRunner.class)
public class NativeAndJsTest {
    /**
     * Interface token the custom template binder expects; a transaction under any other token is
     * refused.
     */
    static final String TEMPLATE = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sends one binder transaction carrying the token and a single string argument. It then
     * rewinds the reply and rethrows any exception the binder wrote there, leaving the reply at
     * the result.
     */
    static Parcel call(Binder ad, int code, String token, String arg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeString(arg);
        ad.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void appInstallAdIsParsedWrappedAndTemplateAssetsServed() throws Exception {
        // Parsing needs a headline, so the later object without one throws JSONException; the
        // second image keeps its scale of 2.
        AppInstallAdParser parser = new AppInstallAdParser(true, false);
        AppInstallAd ad = (AppInstallAd) parser.parse(new AdParser(), new JSONObject("{headline:'Game',body:'Play it',call_to_action:'Install',advertiser:'Studio',"
                + "images:[{url:'https://ads.example/1.png'},{url:'https://ads.example/2.png',scale:2}],secondary_image:{url:'https://ads.example/icon.png'}}"));
        assertEquals(List.of("Game", "Play it", "Install", "Studio"), List.of(ad.headline, ad.body, ad.callToAction, ad.advertiser));
        assertEquals("https://ads.example/2.png", ad.images.get(1).uri.toString());
        assertEquals(2.0, ad.images.get(1).scale, 0);
        assertThrows(JSONException.class, () -> parser.parse(new AdParser(), new JSONObject("{body:'no headline'}")));

        // The wrapper reuses the parsed image objects instead of making new ones, and an app
        // install ad has no star rating.
        NativeAdWrapper wrapper = new NativeAdWrapper(ad);
        assertEquals(2, wrapper.images.size());
        assertSame(ad.images.get(0), ((NativeAdImage) wrapper.images.get(0)).image);
        assertSame(ad.icon, wrapper.icon.image);
        assertNull(wrapper.getStarRating());

        // The core gets a response whose config lists one tracking click URL and one view URL, and
        // the adapter's calls then fill the core's state.
        NativeAdCore core = new NativeAdCore();
        AdLoadRequest request = AdRequestBuilder.INSTANCE.buildRequest(context, new AdRequestConfig());
        AdConfiguration config = new AdConfiguration();
        config.trackingClickUrls = List.of("https://ads.example/tracked-click");
        config.viewUrls = List.of("https://ads.example/view");
        core.state.slotInfo = new AdResponse.AdResponseParams(new AdRequestParcel(request, "req-1"), config, null, null, 0, 0L, 0L, null);
        NativeAdAdapter delegate = new NativeAdAdapter(core, "first", "second");
        // One performClick and one onTap leave the click, recorded-click and tap counters each at
        // 1.
        delegate.performClick();
        delegate.onTap();
        View view = new View(context);
        delegate.setView(ObjectWrapper.wrap(view));
        assertSame(view, core.state.view);
        // After these calls the remote loader state holds the same request, its id req-1 and the
        // config's view URLs.
        assertSame(request, core.remoteLoaderState.slotInfo);
        assertEquals("req-1", core.remoteLoaderState.requestId);
        assertEquals(List.of("https://ads.example/view"), core.remoteLoaderState.viewUrls);
        assertEquals(List.of(1, 1, 1), List.of(core.clicks, core.recordedClicks, core.taps));

        // Transaction codes 1 to 6 do six things: read a text asset, read an image asset, list the
        // asset names, return the template id, record a click on an asset and record an
        // impression.
        CustomTemplateAd custom = new CustomTemplateAd("10104090");
        custom.textAssets.put("Headline", "Play now");
        custom.imageAssets.put("MainImage", ad.images.get(0));
        assertEquals("Play now", call(custom, 1, TEMPLATE, "Headline").readString());
        // A missing asset name gives a null string.
        assertNull(call(custom, 1, TEMPLATE, "Missing").readString());
        assertSame(ad.images.get(0), ImageHandle.Stub.asInterface(call(custom, 2, TEMPLATE, "MainImage").readStrongBinder()));
        // Image asset names are listed before text asset names.
        assertEquals(List.of("MainImage", "Headline"), call(custom, 3, TEMPLATE, null).createStringArrayList());
        assertEquals("10104090", call(custom, 4, TEMPLATE, null).readString());
        call(custom, 5, TEMPLATE, "Headline");
        call(custom, 6, TEMPLATE, null);
        assertEquals(List.of("Headline"), custom.clicked);
        assertEquals(1, custom.impressions);
        // A wrong interface token throws SecurityException and the impression count stays at 1.
        assertThrows(SecurityException.class, () -> call(custom, 6, "other.Interface", null));
        assertEquals(1, custom.impressions);
    }

    @Test
    public void jsEngineLoadsItsPageThenHtmlWithAScript() throws Exception {
        JsBridgeHolder.JsBridge<AdLoader> bridge = new JsBridgeHolder.JsBridge<>(null);
        // Running the load task creates the engine and starts loading the engine page; the bridge
        // stays pending until that page finishes.
        new AdLoadTask(new JsBridgeHolder(), context, new VersionInfo(10, 2, true, false), bridge, null, null, "https://ads.example/engine.html").run();
        WebViewAdController engine = (WebViewAdController) bridge.engine;
        WebView webView = engine.webView.getWebView();
        assertEquals("https://ads.example/engine.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(bridge.isDone());
        // Once onPageFinished arrives, the bridge completes with the engine itself.
        engine.webView.getClientInfo().onPageFinished(webView, "https://ads.example/engine.html");
        assertSame(engine, bridge.getNow(null));

        // loadHtmlWithScript is called off the main thread, and nothing loads until the main
        // looper idles. Then a minimal page whose head holds a script tag for the given address is
        // loaded as text/html.
        Thread worker = new Thread(() -> engine.loadHtmlWithScript("https://ads.example/engine.js"));
        worker.start();
        worker.join();
        assertNull(shadowOf(webView).getLastLoadData());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<!DOCTYPE html><html><head><script src=\"https://ads.example/engine.js\"></script></head><body></body></html>", shadowOf(webView).getLastLoadData().data);
        assertEquals("text/html", shadowOf(webView).getLastLoadData().mimeType);
    }

    @Test
    public void callbackForwardersPassEachEventOn() {
        List<LoadedAd> loaded = new ArrayList<>();
        AdHandle handle = new AdHandle() { };
        // CallbackAdapter wraps each handle in a LoadedAd before passing it on.
        new CallbackAdapter(loaded::add).onAdEvent(handle);
        assertSame(handle, loaded.get(0).handle);

        AdRequestParams2 request = new AdRequestParams2(null, 0, null, null, false, -1, false);
        AdMobAdapter adapter = new AdMobAdapter();
        RewardedVideoHostListener host = new RewardedVideoHostListener();
        // Initializing and then loading with this request records initialized and then failed with
        // code 1 on the host listener. The forwarder's click and left-application events follow in
        // that order.
        adapter.initialize(context, request, "user", host, new Bundle(), null);
        adapter.loadAd(request, new Bundle(), null);
        AdEventForwarder events = adapter.videoInterstitialAd.a.f.events;
        events.onAdClicked();
        events.onAdLeftApplication();
        assertEquals(List.of("rewarded initialized", "rewarded failed 1", "rewarded clicked", "rewarded left application"), host.events);
    }

    @Test
    public void overlayAndSearchCreatorsFallBackLocally() throws Exception {
        // A fresh factory registry records each local fallback by name, in call order.
        AdLoaderService factories = new AdSettingsProvider().factoryRegistry;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The overlay creator returns no overlay, and the search creator answers an empty response
        // with an EmptySearchManager.
        assertNull(new AdOverlayCreator(factories, activity).getOverlay());
        assertTrue(new SearchManagerCreator(factories, context, new AdInfo(), "shoes").onEmptyResponse() instanceof EmptySearchManager);
        assertEquals(List.of("ad_overlay", "search"), factories.fallbacks);
    }

    @Test
    public void webViewCompatConfiguresSettingsAndKeepsAnUnblurrableBitmap() {
        // configureWebSettings returns true, turns on DOM storage, and turns off universal file
        // access and the user-gesture requirement for media.
        WebViewCompat level = new WebViewCompat.Api21Compat();
        WebSettings settings = new WebView(context).getSettings();
        assertTrue(level.configureWebSettings(context, settings));
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        // blurBitmap returns a drawable holding the very same bitmap, and pausing a null web view
        // returns false.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertSame(bitmap, ((BitmapDrawable) level.blurBitmap(context, bitmap, true, 30f)).getBitmap());
        assertFalse(level.pauseWebView(null));
    }
}
