package app.ui.offers;

import android.util.Log;

import com.adcolony.sdk.AdColony;

import app.ads.view.k;
import app.ads.view.m;
import app.ads.view.o_2;

public class AdListener extends m {
    public final OffersFragment fragment;

    public AdListener(OffersFragment fragment){
        this.fragment = fragment;
    }

    @Override public void onRequestFilled(k ad) { fragment.interstitialAd = ad; }

    @Override public void a(o_2 zone) { Log.d("AdColonyDemo", "onRequestNotFilled"); }

    @Override public void a(k ad) {
        AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", this, fragment.adOptions);
        Log.d("AdColonyDemo", "onExpiring");
    }
}
