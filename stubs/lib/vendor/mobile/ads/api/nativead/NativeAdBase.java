package lib.vendor.mobile.ads.api.nativead;

/** Stand-in (Google Mobile Ads runtime, not served): the public native app-install ad. */
public abstract class NativeAdBase {
    public abstract Double getStarRating();

    public abstract Object getEngine();
}
