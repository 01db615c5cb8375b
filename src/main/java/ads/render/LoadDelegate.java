package ads.render;


/** A URL loader that knows whether its ad was displayed. */
public class LoadDelegate extends UrlLoaderImpl {
    public boolean displayed;
}
