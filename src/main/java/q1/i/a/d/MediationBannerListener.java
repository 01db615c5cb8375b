package q1.i.a.d;

/**
 * Listener for the lifecycle events of a mediated banner ad.
 */
@Deprecated
public interface MediationBannerListener {

}
