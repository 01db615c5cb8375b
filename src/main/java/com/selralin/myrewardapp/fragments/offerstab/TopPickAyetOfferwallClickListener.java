/*
 * Click handler that opens an AyetSdk offerwall for the host activity's Application, picking the
 * wall by the value of the R.string.ayetofferwall resource.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.ayetstudios.publishersdk.AyetSdk;
import com.selralin.myrewardapp.R;

import app.ui.offers.OffersFragment;

class TopPickAyetOfferwallClickListener implements View.OnClickListener {
    private final OffersFragment fragment;

    TopPickAyetOfferwallClickListener(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The placement name comes from resources, so switching walls means editing that string,
        // not this code; the activity is read at click time.
        AyetSdk.showOfferwall(fragment.getActivity().getApplication(), fragment.getString(R.string.ayetofferwall));
    }
}
