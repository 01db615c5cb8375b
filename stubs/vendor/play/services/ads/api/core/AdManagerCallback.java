package vendor.play.services.ads.api.core;

/** Stand-in (Google Mobile Ads runtime, not served): marker of what the ad manager calls back. */
public interface AdManagerCallback {
}
