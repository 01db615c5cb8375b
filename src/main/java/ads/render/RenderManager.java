package ads.render;


/** Renders ads; its Listener (the ad manager) receives each rendered ad. */
public final class RenderManager {
    public interface Listener {
    }
}
