/*
 * Opens the current rewarded video's click URL in whichever app handles ACTION_VIEW, reading the
 * offer from RewardedVideoPlayActivity's static videoOffer.
 */
package app.wrapper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.adscendmedia.sdk.ui.RewardedVideoPlayActivity;

/**
 * Opens the rewarded video's app click url
 */
public class PlayVideoClickListener implements View.OnClickListener{

    public final RewardedVideoPlayActivity activity;

    public PlayVideoClickListener(RewardedVideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result comes back to the activity with request code 1.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,Uri.parse(RewardedVideoPlayActivity.videoOffer.getRewardedVideo().app_click_url)), 1);

    }
}
