package monitor;

/** Stand-in (Google Mobile Ads runtime, not served): the ActiveView observer of an ad view. */
public interface AdViewObserver {
}
