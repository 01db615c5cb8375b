/*
 * Click listener that closes the rewarded video screen by finishing its activity, without setting
 * a result here.
 */
package app.wrapper;

import android.view.View;

import com.adscendmedia.sdk.ui.RewardedVideoActivity;

public class RewardedCloseClickListener implements View.OnClickListener {

    public final RewardedVideoActivity activity;

    public RewardedCloseClickListener(RewardedVideoActivity rewardedVideoActivity) {
        this.activity = rewardedVideoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
