package q1.i.a.d;

/**
 * Listener for the lifecycle events of a mediated interstitial ad.
 */
@Deprecated
public interface MediationInterstitialListener {

}
