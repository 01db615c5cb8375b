/*
 * Tap handler for the surveys tab that opens the Ayet offerwall with the R.string.ayetsurveys
 * placement, taking the Application from the fragment's activity when tapped.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.ayetstudios.publishersdk.AyetSdk;
import com.selralin.myrewardapp.R;

class SurveysAyetClickListener implements View.OnClickListener {
    private final Surveys fragment;

    SurveysAyetClickListener(Surveys fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AyetSdk.showOfferwall(fragment.getActivity().getApplication(), fragment.getString(R.string.ayetsurveys));
    }
}
