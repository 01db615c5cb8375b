/*
 * Credits video rewards: it adds the zone's reward amount to AppState.points, saves the new total
 * for the fragment's user, refreshes the coin views and shows an earned dialog.
 */
package app.ui.offers;

import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.zenvevik.victormiranda.HomeActivity;

import ads.model.info.AppState;
import app.rewards.screens.WalletFragment;

public class RewardListener implements AdColonyRewardListener {
    public final OffersFragment fragment;

    public RewardListener(OffersFragment fragment){
        this.fragment = fragment;
    }

    @Override public void onReward(AdColonyZone zone) {
        // For example, 250 points with a zone reward of 5 saves and stores 255.
        int newPoints = AppState.points + zone.rewardAmount;
        fragment.coinHelper.updateTask(fragment.userId, "points", String.valueOf(newPoints));
        AppState.points = newPoints;
        HomeActivity.updateCoins();
        WalletFragment.refreshPayoutViews();
        fragment.showEarnedDialog("Video Reward", zone.rewardAmount);
    }
}
