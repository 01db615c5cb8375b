/*
 * Shows the fragment's ad object on tap; any exception from the show call is printed and
 * swallowed, so a failed show leaves the screen unchanged.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.view.View;

class TopPickAdShowClickListener implements View.OnClickListener {
    private final TopPick fragment;

    TopPickAdShowClickListener(TopPick fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.ad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
