/*
 * Finishes the video screen with RESULT_OK and returns the offer id to the activity that started
 * it.
 */
package app.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.adscendmedia.sdk.ui.RewardedVideoPlayActivity;

/**
 * Activity result for watching video
 */
public class ResultClickListener implements View.OnClickListener {

    public final RewardedVideoPlayActivity activity;

    public ResultClickListener(RewardedVideoPlayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = activity.getIntent();
        // Reuses the launching intent, so any extras it already carried are returned along with
        // OfferId.
        intent.putExtra("OfferId", RewardedVideoPlayActivity.videoOffer.getOfferId());
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }
}
