package ads.render;

/** Handler of the URLs an ad opens. */
public interface UrlHandler {
}
