/*
 * Wraps a JavaScript engine, passing sends straight through while remembering each handler
 * registered through it, so that removeAll can unregister exactly those handlers from the engine
 * in one call.
 */
package ads.render;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

@Keep
public class JsEventHandler implements JsEventTarget {

    public final JsEngine engine;
    /**
     * SimpleEntry compares name and handler together, so the same pair registered twice is stored
     * once and unregister removes it by an equal pair.
     */
    public final HashSet<AbstractMap.SimpleEntry<String, JsMessageHandler>> handlers;

    public JsEventHandler(JsEngine engine) {
        this.engine = engine;
        this.handlers = new HashSet<>();
    }

    @Override
    public void sendJsonObject(String str, JSONObject json) {
        this.engine.sendJsonObject(str, json);
    }

    @Override
    public void sendString(String str, String message) {
        this.engine.sendString(str, message);
    }

    @Override
    public void sendJson(String str, JSONObject json) {
        this.engine.sendJson(str, json);
    }

    @Override
    public void register(String str, JsMessageHandler handler) {
        this.engine.register(str, handler);
        this.handlers.add(new AbstractMap.SimpleEntry<>(str, handler));
    }

    @Override
    public void unregister(String str, JsMessageHandler handler) {
        this.engine.unregister(str, handler);
        this.handlers.remove(new AbstractMap.SimpleEntry<>(str, handler));
    }

    @Override
    public void removeAll() {
        Iterator<AbstractMap.SimpleEntry<String, JsMessageHandler>> it = this.handlers.iterator();
        while (it.hasNext()) {
            AbstractMap.SimpleEntry<String, JsMessageHandler> next = it.next();
            String description = String.valueOf(next.getValue().toString());
            AdLog.info(description.length() != 0 ? "Unregistering eventhandler: ".concat(description) : new String("Unregistering eventhandler: "));
            this.engine.unregister(next.getKey(), next.getValue());
        }
        // Cleared after the loop rather than per element, since the loop only iterates and does
        // not remove through the iterator.
        this.handlers.clear();
    }
}
