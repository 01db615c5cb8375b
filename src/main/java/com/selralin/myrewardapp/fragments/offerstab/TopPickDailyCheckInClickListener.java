package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.selralin.myrewardapp.R;
import rewards.ui.core.dialogs.MessageDialog;

import app.ui.offers.OffersFragment;

/**
 * Offers the daily check-in bonus when available, otherwise shows the not-available dialog.
 */
class TopPickDailyCheckInClickListener implements View.OnClickListener {
    private final OffersFragment fragment;

    TopPickDailyCheckInClickListener(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.canCheckIn) {
            // The dialog is stored on the fragment so it can be reached later; fragment.claimClickListener
            // runs when Claim is pressed.
            fragment.dialog = new MessageDialog(fragment.getActivity(), R.drawable.gift, "Daily Check-In", "Claim 10 coins as a bonus for logging in today.", "Claim", fragment.claimClickListener);
            fragment.dialog.show();
        } else {
            fragment.notavailabledialog();
        }
    }
}
