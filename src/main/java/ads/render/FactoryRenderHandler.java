package ads.render;


/** An ActiveView renderer's event handler that reports through an engine the factory makes. */
public class FactoryRenderHandler {
    public final AdRenderer renderer;
    public final ListenerFactory factory;

    public FactoryRenderHandler(AdRenderer renderer, ListenerFactory factory) {
        this.renderer = renderer;
        this.factory = factory;
    }
}
