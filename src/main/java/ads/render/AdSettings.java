package ads.render;

/** Settings of an ad web view. */
public class AdSettings {
}
