package ads.render;


/** An ActiveView renderer's event handler that reports through the ad's own JS engine. */
public class DirectRenderHandler {
    public final AdRenderer renderer;
    public final JsEngine engine;

    public DirectRenderHandler(AdRenderer renderer, JsEngine engine) {
        this.renderer = renderer;
        this.engine = engine;
    }
}
