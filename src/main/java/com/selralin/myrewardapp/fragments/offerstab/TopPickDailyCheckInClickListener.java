/*
 * Handles the daily check-in tap on the top-pick tab. It reads the fragment's availability flag
 * and shows either a claim dialog or the fragment's not-available dialog.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

import com.selralin.myrewardapp.R;
import com.selralin.myrewardapp.dialogs.InnerDialogs;

class TopPickDailyCheckInClickListener implements View.OnClickListener {
    private final TopPick fragment;

    TopPickDailyCheckInClickListener(TopPick fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isdailycheckinavailable) {
            // Stored in fragment.innerDialogs, replacing any earlier dialog held there, with
            // fragment.getreward handed over as the last argument.
            fragment.innerDialogs = new InnerDialogs(fragment.getActivity(), R.drawable.gift, "Daily Check-In", "Claim 10 coins as a bonus for logging in today.", "Claim", fragment.getreward);
            fragment.innerDialogs.show();
        } else {
            fragment.notavailabledialog();
        }
    }
}
