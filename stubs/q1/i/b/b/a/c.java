package q1.i.b.b.a;

import ads.render.AdRequestConfig;

/** Stand-in of the Google Mobile Ads AdRequest: the built request configuration. */
public class c {
    public final AdRequestConfig a;

    public c(b builder, Object unused) {
        this.a = builder.a;
    }

    /** AdRequest.Builder: the configuration being built. */
    public static class b {
        public final AdRequestConfig a = new AdRequestConfig();
    }
}
