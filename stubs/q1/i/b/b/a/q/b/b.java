package q1.i.b.b.a.q.b;

import android.content.Context;
import android.os.Bundle;

import q1.i.b.b.a.o.a;

/** Stand-in of the Google Mobile Ads MediationRewardedVideoAdAdapter. */
public interface b extends q1.i.b.b.a.o.b {
    void initialize(Context context, a adRequest, String userId, c listener, Bundle serverParameters, Bundle networkExtras);

    boolean isInitialized();

    void loadAd(a adRequest, Bundle serverParameters, Bundle networkExtras);

    void showVideo();
}
