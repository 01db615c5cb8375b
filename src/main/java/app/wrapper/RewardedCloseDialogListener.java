package app.wrapper;

import android.content.DialogInterface;

import com.adscendmedia.sdk.ui.RewardedVideoActivity;

/**
 * Closes the rewarded videos screen when a dialog button is clicked
 */
public class RewardedCloseDialogListener implements DialogInterface.OnClickListener {

    public final RewardedVideoActivity activity;

    public RewardedCloseDialogListener(RewardedVideoActivity rewardedVideoActivity) {
        this.activity = rewardedVideoActivity;
    }

    /**
     * Any button, positive or negative, closes the activity since which is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

}
