package vendor.mobile.sdk.ads.client.core;

/** Stand-in (Google Mobile Ads runtime, not served): a native ad of the runtime. */
public interface NativeAd {
}
