package ads.render;

/** The size of an ad web view's ad. */
public class AdSize {
}
