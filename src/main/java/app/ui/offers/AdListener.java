/*
 * Receives interstitial load events for the offers screen. A filled request stores the ad on the
 * fragment for later showing, and an expiring ad triggers a fresh request with the fragment's ad
 * options.
 */
package app.ui.offers;

import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;


public class AdListener extends AdColonyInterstitialListener {
    public final OffersFragment fragment;

    public AdListener(OffersFragment fragment){
        this.fragment = fragment;
    }

    @Override public void onRequestFilled(AdColonyInterstitial ad) { fragment.interstitialAd = ad; }

    @Override public void onRequestNotFilled(AdColonyZone zone) { Log.d("AdColonyDemo", "onRequestNotFilled"); }

    @Override public void onExpiring(AdColonyInterstitial ad) {
        // Passes this same listener again, so the replacement ad also lands in the fragment's
        // interstitialAd field.
        AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", this, fragment.adOptions);
        Log.d("AdColonyDemo", "onExpiring");
    }
}
