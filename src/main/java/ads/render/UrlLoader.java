package ads.render;


/** Loads a URL. */
public interface UrlLoader {
    void load(String url);
}
