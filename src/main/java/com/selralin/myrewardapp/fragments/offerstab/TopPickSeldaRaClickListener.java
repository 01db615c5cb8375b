package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import seldara.api.AdController;

import app.ui.offers.OffersFragment;

/**
 * Shows the SeldaRa offerwall using the SeldaRa instance passed in by the top-pick tab.
 */
class TopPickSeldaRaClickListener implements View.OnClickListener {
    private final OffersFragment fragment;
    private final AdController seldara;

    TopPickSeldaRaClickListener(OffersFragment fragment, AdController seldara) {
        this.fragment = fragment;
        this.seldara = seldara;
    }

    @Override
    public void onClick(View v) {
        // Requires the fragment to be attached to an activity.
        seldara.showOfferWall(fragment.getActivity());
    }
}
