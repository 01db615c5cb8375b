/*
 * Lets any implementer of the messenger methods act as a JsEngine: each engine method is a default
 * that forwards to one messenger method. Implementers write only the five abstract methods.
 */
package ads.render;

import org.json.JSONObject;

/** An ad web view as a JS engine: the engine calls are its messenger calls under their other names. */
public interface JavascriptMessenger extends JsEngine {
    void dispatchJsonEvent(String name, JSONObject data);

    void dispatchMessage(String name, String message);

    void registerMessageHandler(String name, AdWebViewMessageHandler handler);

    void unregisterMessageHandler(String name, AdWebViewMessageHandler handler);

    void sendJsonMessage(String name, JSONObject message);

    @Override
    default void sendJsonObject(String name, JSONObject message) {
        // sendJsonObject and sendJson reach different messenger methods (dispatchJsonEvent here,
        // sendJsonMessage below), so the two engine calls need not behave alike.
        dispatchJsonEvent(name, message);
    }

    @Override
    default void sendString(String name, String message) {
        dispatchMessage(name, message);
    }

    @Override
    default void sendJson(String name, JSONObject message) {
        sendJsonMessage(name, message);
    }

    @Override
    default void register(String name, JsMessageHandler handler) {
        // A JsMessageHandler is an AdWebViewMessageHandler, so it is passed on unchanged;
        // unregister relies on the same object to find it again.
        registerMessageHandler(name, handler);
    }

    @Override
    default void unregister(String name, JsMessageHandler handler) {
        unregisterMessageHandler(name, handler);
    }
}
