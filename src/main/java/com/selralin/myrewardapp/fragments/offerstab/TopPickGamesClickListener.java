/*
 * Click handler that opens GamesActivity from the OffersFragment, using an explicit intent that
 * carries no extras.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.content.Intent;
import android.view.View;

import com.zenvevik.victormiranda.GamesActivity;

import app.ui.offers.OffersFragment;

class TopPickGamesClickListener implements View.OnClickListener {
    private final OffersFragment fragment;

    TopPickGamesClickListener(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the fragment's current activity and started through the
        // fragment itself, so no data is passed to the games screen.
        Intent intent = new Intent(fragment.getActivity(), GamesActivity.class);
        fragment.startActivity(intent);
    }
}
