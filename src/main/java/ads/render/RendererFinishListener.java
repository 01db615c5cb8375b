package ads.render;


/** Told when an ActiveView renderer finished. */
public interface RendererFinishListener {
    void onRendererFinished(AdRenderer renderer);
}
