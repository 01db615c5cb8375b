/*
 * Tap handler for the download-games tab that opens the Ayet offerwall with the fragment's
 * Application and the R.string.ayetofferwall placement, both read from the fragment at tap time.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.ayetstudios.publishersdk.AyetSdk;
import com.selralin.myrewardapp.R;

class DownloadGamesAyetClickListener implements View.OnClickListener {
    private final DownloadGames fragment;

    DownloadGamesAyetClickListener(DownloadGames fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AyetSdk.showOfferwall(fragment.getActivity().getApplication(), fragment.getString(R.string.ayetofferwall));
    }
}
