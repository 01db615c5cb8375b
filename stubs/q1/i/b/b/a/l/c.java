package q1.i.b.b.a.l;

import q1.i.b.b.a.j;

/** Stand-in of the Google Mobile Ads NativeAdOptions. */
public class c {
    public final boolean manualImpressions;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final j videoOptions;
    public final int adsPerPage;

    public c(b builder) {
        this.manualImpressions = builder.a;
        this.imageOrientation = builder.b;
        this.requestMultipleImages = builder.c;
        this.videoOptions = builder.d;
        this.adsPerPage = builder.e;
    }

    /** NativeAdOptions.Builder. */
    public static class b {
        public boolean a;
        public int b;
        public boolean c;
        public j d;
        public int e = 1;

        public c a() {
            return new c(this);
        }
    }
}
