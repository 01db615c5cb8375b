/*
 * Click handler for the top-pick tab that shows the interstitial ad held in the OffersFragment's
 * interstitialAd field.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import app.ui.offers.OffersFragment;

class TopPickAdShowClickListener implements View.OnClickListener {
    private final OffersFragment fragment;

    TopPickAdShowClickListener(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any exception from show() is printed and ignored, including the one raised while the
        // field is still null, so the click then does nothing visible.
        try {
            fragment.interstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
