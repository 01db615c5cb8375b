package vendor.mobile.sdk.ads.client.core.overlay;

/** Stand-in (Google Mobile Ads runtime, not served): a full-screen overlay over an ad. */
public interface FullscreenOverlay {
}
