package ads.render;


/** A JS engine that keeps its handlers and can unregister them all. */
public interface JsEventTarget extends JsEngine, JsBridge {
    void removeAll();
}
