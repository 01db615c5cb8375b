/*
 * Defines the hidden web view engine's API and adapts it to JsEngine. Each JsEngine method is a
 * default that forwards to one abstract engine call, so an implementation writes only the abstract
 * methods. AdLoadListener implements LoadListener and completes its bridge with the engine once
 * onLoaded fires.
 */
package ads.render;

import com.google.android.gms.ads.internal.ClickHandler;
import com.google.android.gms.ads.internal.overlay.OverlayListener;
import com.google.android.gms.ads.internal.overlay.OverlayHandler;
import org.json.JSONObject;

/** The hidden web view JS engine; the engine calls and setListener/load are its own calls under their other names. */
public interface AdLoader extends JsEngine {
    void destroy();

    void dispatchJsonMessage(String event, JSONObject object);

    JsBridge createJsBridge();

    void loadAd(ClickListener clickListener, OverlayListener overlayListener, AppEventHandler appEventHandler, OverlayHandler overlayHandler, boolean b, UrlHandler urlHandler, AdWebViewHost adWebViewHost, ClickHandler handler, ResizeHandler resizeHandler);

    void loadHtmlContent(String html);

    void loadHtmlWithScript(String url);

    void loadUrl(String url);

    void postJsonMessage(String name, JSONObject message);

    void postMessage(String name, String message);

    void removeClientListener(String name, AdWebViewMessageHandler handler);

    void setClientListener(String name, AdWebViewMessageHandler handler);

    void setEventListener(LoadListener listener);

    default void setListener(LoadListener listener) {
        setEventListener(listener);
    }

    default void load(String url) {
        loadUrl(url);
    }

    /**
     * The two JSON paths differ: sendJsonObject goes to dispatchJsonMessage while sendJson goes to
     * postJsonMessage. Keep this pairing when changing either default, or messages will take the
     * other engine path.
     */
    @Override
    default void sendJsonObject(String name, JSONObject message) {
        dispatchJsonMessage(name, message);
    }

    @Override
    default void sendString(String name, String message) {
        postMessage(name, message);
    }

    @Override
    default void sendJson(String name, JSONObject message) {
        postJsonMessage(name, message);
    }

    /**
     * Passing a JsMessageHandler where setClientListener expects an AdWebViewMessageHandler
     * compiles only because the first type is assignable to the second. unregister relies on the
     * same relation.
     */
    @Override
    default void register(String name, JsMessageHandler handler) {
        setClientListener(name, handler);
    }

    @Override
    default void unregister(String name, JsMessageHandler handler) {
        removeClientListener(name, handler);
    }

    interface LoadListener {
        void onLoaded();
    }
}
