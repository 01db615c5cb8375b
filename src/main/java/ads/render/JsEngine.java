package ads.render;

import org.json.JSONObject;

/** A JavaScript engine: sends messages to its page and registers handlers of the page's messages. */
public interface JsEngine {
    void sendJsonObject(String name, JSONObject message);

    void sendString(String name, String message);

    void sendJson(String name, JSONObject message);

    void register(String name, JsMessageHandler handler);

    void unregister(String name, JsMessageHandler handler);
}
