/*
 * Click handler that keeps its DownloadGames fragment and, on each click, hands that fragment's
 * current host activity to the shared offerwall call.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.zenvevik.victormiranda.HomeActivity;

/**
 * Opens the VeldaVex offerwall through HomeActivity's shared instance.
 */
class DownloadGamesVeldaVexClickListener implements View.OnClickListener {
    private final DownloadGames fragment;

    DownloadGamesVeldaVexClickListener(DownloadGames fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The activity is fetched at click time, and the static HomeActivity.offersInit is
        // expected to be set by then.
        HomeActivity.offersInit.getInstance().showOfferWall(fragment.getActivity());
    }
}
