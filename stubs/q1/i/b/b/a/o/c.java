package q1.i.b.b.a.o;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Stand-in of the Google Mobile Ads MediationBannerAdapter. */
public interface c extends b {
    void requestBannerAd(Context context, d listener, Bundle serverParameters, q1.i.b.b.a.d adSize, a adRequest, Bundle networkExtras);

    View getBannerView();
}
