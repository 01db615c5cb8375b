package ads.render;

/** The state of an ad web view. */
public class AdWebviewState {
}
