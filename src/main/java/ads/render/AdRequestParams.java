package ads.render;

/** Options of a native ad loader request. */
public class AdRequestParams {
}
