package vendor.play.services.ads.api.core.events;

/** Stand-in (Google Mobile Ads runtime, not served): listener of an ad web view's events. */
public interface AdEventListener {
}
