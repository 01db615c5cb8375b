package ads.render;

/** What hosts an ad web view (the full-screen controller). */
public interface AdWebViewHost {
}
