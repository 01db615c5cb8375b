/*
 * Robolectric tests for the ad rendering layer that build real objects and drive them through
 * their callbacks. Main-looper work runs only when a test idles the shadow looper, which is how
 * timeouts and deferred loads fire. The tests cover several behaviours: a render reports its
 * result exactly once, page messages reach their registered handlers, and requests are built and
 * failed dispatches answered. They also cover click signing, digests, parcel reading, preference
 * round trips, local fallbacks, crash forwarding, video state callbacks and listener registration.
 */
package ads.render;

import com.google.android.gms.ads.internal.AdWebViewFactory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.core.internal.AdManager;
import ads.core.internal.AdsRuntime;
import vendor.play.services.ads.api.core.AdWebViewController;

@RunWith(RobolectricTestRunner.class)
public class AdsRenderTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a render task for a fixed one-line HTML body on a fresh web view, so each call has
     * its own web view and source and several tasks can run side by side.
     */
    HtmlRenderTask renderTask(AdManager manager) {
        AdWebView webView = AdWebViewFactory.getInstance().newAdWebView(context, new AdInfo(), false, false, null, null, null, null, null);
        // The -2 given here is the code the first scenario later expects in the rendered report.
        AdResponse response = new AdResponse(-2, 60000L);
        response.html = "<html><body>Test ad</body></html>";
        LoadedAd.Source source = new LoadedAd.Source(new LoadedAd.Request(null, "unit"), response, new AdInfo(), 0L, null);
        return new HtmlRenderTask(context, source, webView, manager);
    }

    /**
     * Three scenarios run: a page that finishes, a page that fails and a page that never answers.
     * Each must yield exactly one report.
     */
    @Test
    public void renderReportsTheLoadedAdOncePageErrorAndTimeout() {
        AdManager manager = new AdManager();
        HtmlRenderTask task = renderTask(manager);
        task.call();
        AdWebViewClient client = task.webView.getClientInfo();
        // onPageFinished is sent twice on purpose; the single report asserted below shows the
        // second call adds nothing.
        client.onPageFinished(task.webView.getWebView(), "about:blank");
        client.onPageFinished(task.webView.getWebView(), "about:blank");
        // Idling 11 seconds runs any pending timeout, so a late extra report would show up in the
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, manager.rendered.size());
        assertEquals(-2, manager.rendered.get(0).errorCode);

        AdManager failed = new AdManager();
        HtmlRenderTask failing = renderTask(failed);
        failing.call();
        // A load error is reported with code 0 rather than the response's -2.
        failing.webView.getClientInfo().onReceivedError(failing.webView.getWebView(), -2, "host lookup", "about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, failed.rendered.size());
        assertEquals(0, failed.rendered.get(0).errorCode);

        AdManager late = new AdManager();
        // With no page callback at all, only the timeout can report, and it does so with -1.
        renderTask(late).call();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, late.rendered.size());
        assertEquals(-1, late.rendered.get(0).errorCode);
    }

    /**
     * Messages are delivered by handing the client a message URI; the path picks the handler and
     * the query becomes its parameter map.
     */
    @Test
    public void jsEngineDispatchesPageMessagesToItsHandlers() {
        WebViewAdController controller = new WebViewAdController(context, new VersionInfo(10, 2, true, false), null, null);
        AdWebViewController host = new AdWebViewController();
        controller.setClientListener("/transparentBackground", new WebViewTransparencyHandler(host));
        List<Map<String, String>> received = new ArrayList<>();
        JsEventHandler events = new JsEventHandler(controller);
        events.register("/video", (webView, params) -> received.add(params));
        AdWebViewClient client = controller.webView.getClientInfo();

        // transparentBackground=1, blur=1 and blurRadius=4.5 set the host's flag, blur switch and
        // a radius of 4.5; handleMessage returns true for a message URI.
        assertTrue(client.handleMessage(Uri.parse("gmsg://mobileads.google.com/transparentBackground?transparentBackground=1&blur=1&blurRadius=4.5")));
        client.handleMessage(Uri.parse("gmsg://mobileads.google.com/video?action=play"));
        // After removeAll the pause message reaches no handler, so only the earlier play message
        // is recorded.
        events.removeAll();
        client.handleMessage(Uri.parse("gmsg://mobileads.google.com/video?action=pause"));

        assertTrue(host.webView.transparentBackground);
        assertTrue(host.blurEnabled);
        assertEquals(4.5f, host.blurRadius, 0f);
        assertEquals(1, received.size());
        assertEquals("play", received.get(0).get("action"));
        // An ordinary https URI is not a message, so handleMessage returns false.
        assertFalse(client.handleMessage(Uri.parse("https://ads.example/")));
    }

    @Test
    public void requestIsBuiltAndAFailedDispatchIsAnsweredEmpty() {
        AdRequestConfig config = new AdRequestConfig();
        // Listing this device's own id as a test device makes the built request report itself as a
        // test device.
        config.testDevices.add(AdSettingsProvider.getCoreServices().getDeviceId(context));
        config.keywords.add("games");
        AdLoadRequest request = AdRequestBuilder.INSTANCE.buildRequest(context, config);
        // The builder stamps version 7 and leaves the caller class name null when none is set.
        assertEquals(7, request.version);
        assertTrue(request.isTestDevice);
        assertEquals("games", request.keywords.get(0));
        assertNull(request.callerClassName);

        List<AdResponse> responses = new ArrayList<>();
        AdRequestClient client = new AdRequestClient(responses::add);
        // The dispatcher throws instead of calling back. The task still answers the client with a
        // response whose error code is 0 and leaves the client finished.
        new AdRequestTask(client, (adRequest, callback) -> {
            throw new IllegalStateException("no service");
        }).onSuccess(new AdRequest(request, "unit"));
        assertEquals(0, responses.get(0).errorCode);
        assertTrue(client.finished);
    }

    @Test
    public void signalsSignClickUrlsOnceAndTellAdUris() throws Exception {
        AdSignalsService service = new AdSignalsService("key", context, true);
        // Only the ad-click host counts as an ad URI; the same kind of path on another host does
        // not.
        assertTrue(service.isAdUri(ObjectWrapper.wrap(Uri.parse("https://googleads.g.doubleclick.net/aclk?x=1"))));
        assertFalse(service.isAdUri(ObjectWrapper.wrap(Uri.parse("https://ads.example/aclk"))));
        Uri click = Uri.parse("https://googleads.g.doubleclick.net/aclk?x=1&adurl=https://ads.example/");
        // Signing inserts an ms parameter ahead of adurl. Signing the already signed URI again
        // returns null, so a click is signed once.
        Uri signed = ObjectWrapper.unwrap(service.signClickUri(ObjectWrapper.wrap(click), ObjectWrapper.wrap(context)));
        assertNotNull(signed.getQueryParameter("ms"));
        assertTrue(signed.toString().indexOf("ms=") < signed.toString().indexOf("adurl="));
        assertNull(service.signClickUri(ObjectWrapper.wrap(signed), ObjectWrapper.wrap(context)));
        assertEquals("ms", service.getSignalsType());

        // For a three-byte input with null and false as the other arguments, the block is 256
        // bytes long, byte 0 is 3 and byte 2 is 2.
        byte[] block = CryptoUtils.encryptBlock(new byte[] {1, 2, 3}, null, false);
        assertEquals(256, block.length);
        assertEquals(3, block[0]);
        assertEquals(2, block[2]);
        // An MD5 digest is 16 bytes; the truncated and plain hashers are pinned to 2 and 4 bytes
        // for these inputs.
        assertEquals(16, CryptoUtils.computeMd5(new byte[] {1}).length);
        assertEquals(2, new TruncatedDigest(12).hash("x").length);
        assertEquals(4, new DigestHasher().hash("a b").length);
    }

    @Test
    public void creatorsReadParcelsAndSkipUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "first", false);
        // Field 9 is unknown to the creator, and writing it between fields 2 and 3 checks that it
        // is skipped while field 3 is still read.
        SafeParcelWriter.writeInt(parcel, 9, 42);
        SafeParcelWriter.writeString(parcel, 3, "second", false);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
        parcel.setDataPosition(0);
        ContentInfo info = new ContentInfoCreator().createFromParcel(parcel);
        assertEquals("first", info.text);
        assertEquals("second", info.otherText);
        // The version string is built from the major and minor numbers passed in.
        assertEquals("afma-sdk-a-v10.2.0", new VersionInfo(10, 2, true, false).version);
    }

    @Test
    public void preferenceTasksStoreAndReadBack() {
        new BackgroundTimeSaver(context, 123L).run();
        new RequestCountStore(context, 4).run();
        Bundle[] read = new Bundle[1];
        // The reporter hands a bundle to the callback; the 123 saved above comes back under
        // app_last_background_time_ms.
        new BackgroundTimeReporter(context, (BundleCallback) bundle -> read[0] = bundle).run();
        assertEquals(123L, read[0].getLong("app_last_background_time_ms"));
        assertEquals(4, AdLog.getPreferences(context).getInt("request_in_session_count", 0));
    }

    @Test
    public void registryFallsBackLocallyAndProbeAnswersErr() throws Exception {
        AdLoaderService factories = AdSettingsProvider.getFactories();
        // The native ad comes back as an EmptyNativeAd and native_ad is added to the factories'
        // fallback list.
        Object nativeAd = new NativeAdLoaderFactory(factories, context, "unit", new AdRequestParams()).loadNativeAd();
        assertTrue(nativeAd instanceof EmptyNativeAd);
        assertTrue(factories.fallbacks.contains("native_ad"));
        // Names that resolve to nothing yield err.
        assertEquals("err", AdapterNames.resolveAdapterNames(context, "com.example.Adapter", "no.such.package"));
    }

    @Test
    public void crashHandlerReportsThenPassesOn() {
        List<String> seen = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = (t, e) -> seen.add("previous " + e.getMessage());
        new ExceptionReporterHandler(e -> seen.add("reported " + e.getMessage()), previous).uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        // The reporter sees the exception before the handler it replaced, and both get the same
        // throwable.
        assertEquals(List.of("reported boom", "previous boom"), seen);
    }

    @Test
    public void videoStateAndPendingLoads() {
        VideoStateHolder holder = new VideoStateHolder();
        List<String> calls = new ArrayList<>();
        holder.callbacks = new VideoStateHolder.Callbacks() {
            public void onVideoStart() { calls.add("start"); }
            public void onVideoPlay() { calls.add("play"); }
            public void onVideoPause() { calls.add("pause"); }
            public void onVideoEnd() { calls.add("end"); }
        };
        // Three state changes, 0 to 1, 1 to 2 and 2 to 3, produce four callbacks in the order
        // start, play, pause, end.
        new VideoStateNotifier(holder, 0, 1).run();
        new VideoStateNotifier(holder, 1, 2).run();
        new VideoStateNotifier(holder, 2, 3).run();
        assertEquals(List.of("start", "play", "pause", "end"), calls);

        AdWebView webView = AdWebViewFactory.getInstance().newAdWebView(context, new AdInfo(), false, false, null, null, null, null, null);
        LoadDelegate loader = new LoadDelegate();
        PendingLoadTask task = new PendingLoadTask(webView, loader, "https://ads.example/click");
        // The first markDisplayed on this web view returns true and flags its load delegate as
        // displayed.
        assertTrue(AdsRuntime.getEntryList().markDisplayed(webView));
        assertTrue(loader.displayed);
        // The load is posted to the main looper, so the address reaches the delegate only after
        // the idle. Afterwards markDisplayed returns false for the same web view.
        task.loadAndRelease();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("https://ads.example/click"), loader.loaded);
        assertFalse(AdsRuntime.getEntryList().markDisplayed(webView));
    }

    @Test
    public void activeViewRegistryAndWrapperTouchTracking() {
        // AdsRuntime is initialized first so its shared listener manager exists for the lookups
        // below.
        AdsRuntime.initialize(context);
        AdWebView webView = AdWebViewFactory.getInstance().newAdWebView(context, new AdInfo(), false, false, null, null, null, null, null);
        AdViewOwner owner = new AdViewOwner();
        LoadedAd ad = new LoadedAd((AdHandle) null);
        owner.adState.details.renderRequest = ad;
        owner.adState.details.adInfo = new AdInfo();
        owner.adState.adWebView = webView;
        // Handling the active-view message starts rendering tracking for the owner's loaded ad,
        // which stop then ends.
        new ActiveViewHandler(owner).handle(webView, new HashMap<>());
        WebViewListenerManager registry = AdsRuntime.getInstance().webViewListenerManager;
        assertTrue(registry.isRendering(ad));
        registry.stop(ad);
        assertFalse(registry.isRendering(ad));

        AdWebViewWrapper wrapper = new AdWebViewWrapper(webView);
        // Constructing the wrapper installs it as the view of the web view's client.
        assertEquals(wrapper, webView.getClientInfo().view);
        assertFalse(wrapper.getTouchHandler().registered);
        // The touch handler is registered by initialize and unregistered again by onPause.
        wrapper.initialize(context, new AdInfo(), null);
        assertTrue(wrapper.getTouchHandler().registered);
        wrapper.onPause();
        assertFalse(wrapper.getTouchHandler().registered);
        // In this test context custom tabs are reported unsupported and a new helper has no
        // session.
        assertFalse(CustomTabsHelper.supportsCustomTabs(context));
        assertNull(new CustomTabsHelper().getSession());
    }
}
