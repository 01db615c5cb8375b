package ads.render;


/** Completes the bridge with its engine once the engine's page is ready. */
public class AdLoadListener implements AdLoader.LoadListener {
    public final JsBridgeHolder.JsBridge bridge;

    public AdLoadListener(JsBridgeHolder.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLoaded() {
        bridge.complete(bridge.engine);
    }
}
