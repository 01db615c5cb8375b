package ads.render;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/** Stand-in (Google Mobile Ads runtime, not served): an interstitial adapter that tells its capabilities. */
public interface InterstitialAdapterInfoProvider extends MediationInterstitialAdapter {
    Bundle getInterstitialAdapterInfo();
}
