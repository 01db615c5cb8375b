package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.seldara.android.SeldaRa;

/**
 * Shows the SeldaRa offerwall using the SeldaRa instance passed in by the surveys tab.
 */
class SurveysSeldaRaClickListener implements View.OnClickListener {
    private final Surveys fragment;
    private final SeldaRa seldara;

    SurveysSeldaRaClickListener(Surveys fragment, SeldaRa seldara) {
        this.fragment = fragment;
        this.seldara = seldara;
    }

    @Override
    public void onClick(View v) {
        // Requires the fragment to be attached to an activity.
        seldara.showOfferWall(fragment.getActivity());
    }
}
