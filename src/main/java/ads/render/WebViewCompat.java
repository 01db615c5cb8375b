/*
 * Gives one API surface for WebView, view, window and bitmap operations whose implementation
 * depends on the Android version. The nested classes form a single inheritance chain from
 * Api9Compat to Api21Compat, each targeting a higher API level and inheriting every override below
 * it, so an instance of a given level has all behaviour up to that level. A method not overridden
 * anywhere up to an instance's level falls through to the base body, which throws. Only
 * pauseWebView and resumeWebView are implemented in the base class itself.
 */
package ads.render;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import java.util.Set;

import ads.core.internal.AdsRuntime;

@Keep
@TargetApi(8)
public class WebViewCompat {
    @TargetApi(9)
    public static class Api9Compat extends WebViewCompat {

        @Override
        public int getSdkLevelMid() {
            return 7;
        }

        @Override
        public int getSdkLevelLow() {
            return 6;
        }

        public Api9Compat() {
            super();
        }
    }

    @TargetApi(11)
    public static class Api11Compat extends Api9Compat {

        @Override
        public Set<String> getQueryParameterNames(Uri uri) {
            return uri.getQueryParameterNames();
        }

        @Override
        public boolean allowDownloadScan(DownloadManager.Request request) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(1);
            return true;
        }

        @Override
        public boolean enableWindowFlags(Window window) {
            // Passing the same value as both flags and mask turns on just those bits and leaves
            // every other window flag unchanged.
            window.setFlags(16777216, 16777216);
            return true;
        }

        @Override
        public boolean disableLayer(View view) {
            view.setLayerType(0, null);
            return true;
        }
    }

    @TargetApi(14)
    public static class Api14Compat extends Api11Compat {

        @Override
        public String getSslErrorUrl(SslError sslError) {
            return sslError.getUrl();
        }

        @Override
        public WebChromeClient createChromeClient(AdWebView adWebView) {
            return new AdWebChromeClient(adWebView);
        }
    }

    @TargetApi(16)
    public static class Api16Compat extends Api14Compat {

        @Override
        public boolean configureWebSettings(Context context, WebSettings webSettings) {
            // The Boolean result of the configurator call is unboxed and dropped. The two file-URL
            // permissions are set to false only after that call returns.
            AdLog.execute(new WebSettingsConfigurator(context, webSettings)).booleanValue();
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            return true;
        }

        @Override
        public void removeActivityLayoutListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
            Window window = activity.getWindow();
            // A missing window, decor view or tree observer makes this a no-op instead of
            // throwing.
            if (window == null || window.getDecorView() == null || window.getDecorView().getViewTreeObserver() == null) {
                return;
            }
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        @Override
        public void setViewBackground(View view, Drawable drawable) {
            view.setBackground(drawable);
        }

        @Override
        public void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @TargetApi(17)
    public static class Api17Compat extends Api16Compat {

        @Override
        public String getWebViewUserAgent(Context context) {
            // getWebViewUserAgent and initAdIdentifier share one lazily created UserAgentProvider
            // held in a static field, so a prefetch started by initAdIdentifier runs on the same
            // instance that later answers the user-agent request.
            if (UserAgentProvider.instance == null) {
                UserAgentProvider.instance = new UserAgentProvider();
            }
            UserAgentProvider provider = UserAgentProvider.instance;
            provider.loadUserAgent(context);
            return provider.userAgent;
        }

        @Override
        public void initAdIdentifier(Context context) {
            if (UserAgentProvider.instance == null) {
                UserAgentProvider.instance = new UserAgentProvider();
            }
            UserAgentProvider provider = UserAgentProvider.instance;
            provider.prefetchUserAgent(context);
            // Counts each prefetch in the runtime state's userAgentRequests counter.
            AdsRuntime.runtimeState().userAgentRequests.incrementAndGet();
        }

        @Override
        public Drawable blurBitmap(Context context, Bitmap bitmap, boolean shouldBlur, float blurRadius) {
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25. A radius of 0 or 30, or
            // shouldBlur false, returns the bitmap unchanged as a drawable without starting
            // RenderScript.
            if (!shouldBlur || blurRadius <= 0.0f || blurRadius > 25.0f) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
            RenderScript renderScript = null;
            ScriptIntrinsicBlur blur = null;
            Allocation input = null;
            Allocation output = null;
            try {
                // The blur reads from the scaled bitmap and writes into outBmp, a bitmap built
                // from it, through two allocations using the four-channel 8-bit element layout.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                Bitmap outBmp = Bitmap.createBitmap(scaledBitmap);
                renderScript = RenderScript.create(context);
                blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                input = Allocation.createFromBitmap(renderScript, scaledBitmap);
                output = Allocation.createFromBitmap(renderScript, outBmp);
                blur.setRadius(blurRadius);
                blur.setInput(input);
                blur.forEach(output);
                output.copyTo(outBmp);
                return new BitmapDrawable(context.getResources(), outBmp);
            } catch (RuntimeException e) {
                // Any RuntimeException from RenderScript falls back to the original, unblurred
                // bitmap; the finally block still releases whatever was created.
                return new BitmapDrawable(context.getResources(), bitmap);
            } finally {
                // The allocations and the script are released first; from API 23 the context is
                // the process's shared one, which destroy() leaves alone.
                if (input != null) {
                    input.destroy();
                }
                if (output != null) {
                    output.destroy();
                }
                if (blur != null) {
                    blur.destroy();
                }
                if (renderScript != null) {
                    renderScript.destroy();
                }
            }
        }

        @Override
        public boolean configureWebSettings(Context context, WebSettings webSettings) {
            // Runs the API 16 settings first, so the file-URL restrictions also apply at this
            // level, then lets media play without a user gesture.
            super.configureWebSettings(context, webSettings);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            return true;
        }
    }

    @TargetApi(18)
    public static class Api18Compat extends Api17Compat {

        @Override
        public int getSdkLevelHigh() {
            return 14;
        }
    }

    @TargetApi(19)
    public static class Api19Compat extends Api18Compat {

        @Override
        public boolean isViewAttached(View view) {
            return view.isAttachedToWindow();
        }

        @Override
        public ViewGroup.LayoutParams createLayoutParams() {
            return new ViewGroup.LayoutParams(-1, -1);
        }
    }

    @TargetApi(21)
    public static class Api21Compat extends Api19Compat {

        @Override
        public CookieManager getCookieManager(Context context) {
            // Any Exception from getInstance is logged, reported under this tag, and turned into a
            // null return, so callers must handle a null manager.
            try {
                return CookieManager.getInstance();
            } catch (Exception e) {
                AdLog.warning("Failed to obtain CookieManager.", e);
                RuntimeState state = AdsRuntime.runtimeState();
                CrashReporter.getInstance(state.applicationContext, state.versionInfo).report(e, "ApiLevelUtil.getCookieManager");
                return null;
            }
        }

        @Override
        public AdWebViewClient createAdWebViewClient(AdWebView adWebView, boolean z) {
            // From API 21 the WebView client is a LollipopAdWebViewClient, with the boolean passed
            // through unchanged.
            return new LollipopAdWebViewClient(adWebView, z);
        }
    }

    /**
     * The methods from here through createAdWebViewClient have no base behaviour; they throw
     * unless the instance's class or one of its superclasses in the chain overrides them. For
     * example, Api19Compat.getCookieManager throws, because only Api21Compat overrides it.
     */
    public CookieManager getCookieManager(Context context) {
        throw null;
    }

    public boolean allowDownloadScan(DownloadManager.Request request) {
        throw null;
    }

    public void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        throw null;
    }

    public boolean enableWindowFlags(Window window) {
        throw null;
    }

    public boolean disableLayer(View view) {
        throw null;
    }

    public int getSdkLevelHigh() {
        throw null;
    }

    public int getSdkLevelLow() {
        throw null;
    }

    public int getSdkLevelMid() {
        throw null;
    }

    public boolean configureWebSettings(Context context, WebSettings webSettings) {
        throw null;
    }

    public WebChromeClient createChromeClient(AdWebView adWebView) {
        throw null;
    }

    public Set<String> getQueryParameterNames(Uri uri) {
        throw null;
    }

    public void initAdIdentifier(Context context) {
        throw null;
    }

    public Drawable blurBitmap(Context context, Bitmap blurredBitmap, boolean shouldBlur, float blurRadius) {
        throw null;
    }

    public void removeActivityLayoutListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        throw null;
    }

    public void setViewBackground(View view, Drawable drawable) {
        throw null;
    }

    public boolean isViewAttached(View view) {
        throw null;
    }

    public String getWebViewUserAgent(Context context) {
        throw null;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        throw null;
    }

    public String getSslErrorUrl(SslError sslError) {
        throw null;
    }

    public AdWebViewClient createAdWebViewClient(AdWebView adWebView, boolean z) {
        throw null;
    }

    /**
     * A null view is a no-op reported as false; otherwise the WebView is paused and true is
     * returned. resumeWebView mirrors this.
     */
    public boolean pauseWebView(AdWebView adWebView) {
        if (adWebView == null) {
            return false;
        }
        adWebView.onPause();
        return true;
    }

    public boolean resumeWebView(AdWebView adWebView) {
        if (adWebView == null) {
            return false;
        }
        adWebView.onResume();
        return true;
    }

    /**
     * Being private, the constructor can be reached only from code inside WebViewCompat, such as
     * the nested classes' super() calls.
     */
    private WebViewCompat() {
    }
}
