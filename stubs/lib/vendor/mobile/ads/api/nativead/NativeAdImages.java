package lib.vendor.mobile.ads.api.nativead;

/** Stand-in (Google Mobile Ads runtime, not served): the images of a native ad. */
public interface NativeAdImages {
    interface ImageListener {
    }
}
