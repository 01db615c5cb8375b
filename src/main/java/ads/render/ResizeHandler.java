package ads.render;

/** Handler of an ad's resize requests. */
public interface ResizeHandler {
}
