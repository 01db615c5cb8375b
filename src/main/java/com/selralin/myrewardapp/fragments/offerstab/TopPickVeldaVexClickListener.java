/*
 * Click handler for the top-pick tab that does the same as DownloadGamesVeldaVexClickListener but
 * holds an OffersFragment, whose activity is fetched when clicked.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.zenvevik.victormiranda.HomeActivity;

import app.ui.offers.OffersFragment;

/**
 * Opens the VeldaVex offerwall through HomeActivity's shared instance.
 */
class TopPickVeldaVexClickListener implements View.OnClickListener {
    private final OffersFragment fragment;

    TopPickVeldaVexClickListener(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // HomeActivity.offersInit is static and is read at click time, so it needs to be
        // initialized before the first click.
        HomeActivity.offersInit.getInstance().showOfferWall(fragment.getActivity());
    }
}
