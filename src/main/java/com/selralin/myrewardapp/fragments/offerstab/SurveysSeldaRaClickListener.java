package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import seldara.api.AdController;

/**
 * Shows the SeldaRa offerwall using the SeldaRa instance passed in by the surveys tab.
 */
class SurveysSeldaRaClickListener implements View.OnClickListener {
    private final Surveys fragment;
    private final AdController seldara;

    SurveysSeldaRaClickListener(Surveys fragment, AdController seldara) {
        this.fragment = fragment;
        this.seldara = seldara;
    }

    @Override
    public void onClick(View v) {
        // Requires the fragment to be attached to an activity.
        seldara.showOfferWall(fragment.getActivity());
    }
}
