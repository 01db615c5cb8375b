package ads.render;

import android.os.Bundle;

/** Stand-in (Google Mobile Ads runtime, not served): an interstitial adapter that tells its capabilities. */
public interface sh extends q1.i.b.b.a.o.e {
    Bundle getInterstitialAdapterInfo();
}
