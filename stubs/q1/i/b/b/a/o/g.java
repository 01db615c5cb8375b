package q1.i.b.b.a.o;

import android.content.Context;
import android.os.Bundle;

/** Stand-in of the Google Mobile Ads MediationNativeAdapter. */
public interface g extends b {
    void requestNativeAd(Context context, h listener, Bundle serverParameters, l options, Bundle networkExtras);
}
