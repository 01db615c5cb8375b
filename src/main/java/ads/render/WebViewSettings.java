package ads.render;

/** Settings of an ad web view's WebView. */
public class WebViewSettings {
}
