package q1.i.b.b.a.o;

import android.content.Context;
import android.os.Bundle;

/** Stand-in of the Google Mobile Ads MediationInterstitialAdapter. */
public interface e extends b {
    void requestInterstitialAd(Context context, f listener, Bundle serverParameters, a adRequest, Bundle networkExtras);

    void showInterstitial();
}
