package ads.render;

/** The ad network of a web view's ad. */
public class AdNetworkInfo {
}
