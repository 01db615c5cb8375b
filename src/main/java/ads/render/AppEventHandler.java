package ads.render;

/** Handler of an ad's app events. */
public interface AppEventHandler {
}
