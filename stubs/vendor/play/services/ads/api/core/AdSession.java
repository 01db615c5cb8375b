package vendor.play.services.ads.api.core;

/** Stand-in (Google Mobile Ads runtime, not served): an ad web view's session. */
public interface AdSession {
}
