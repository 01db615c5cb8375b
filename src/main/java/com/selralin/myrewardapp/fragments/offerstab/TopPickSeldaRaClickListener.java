package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.seldara.android.SeldaRa;

/**
 * Shows the SeldaRa offerwall using the SeldaRa instance passed in by the top-pick tab.
 */
class TopPickSeldaRaClickListener implements View.OnClickListener {
    private final TopPick fragment;
    private final SeldaRa seldara;

    TopPickSeldaRaClickListener(TopPick fragment, SeldaRa seldara) {
        this.fragment = fragment;
        this.seldara = seldara;
    }

    @Override
    public void onClick(View v) {
        // Requires the fragment to be attached to an activity.
        seldara.showOfferWall(fragment.getActivity());
    }
}
