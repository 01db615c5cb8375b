/*
 * Credits a finished video by adding the zone's rewardAmount to AppState.points, then writes the
 * new total under the fragment's userId. It then refreshes the home and wallet coin views and
 * shows the earned dialog. For example, 100 points plus 25 becomes 125.
 */
package app.ui.offers;

import com.zenvevik.victormiranda.HomeActivity;

import ads.model.info.AppState;
import app.ads.view.n;
import app.ads.view.o_2;
import app.rewards.screens.WalletFragment;

public class RewardListener implements n {
    public final OffersFragment fragment;

    public RewardListener(OffersFragment fragment){
        this.fragment = fragment;
    }

    @Override public void onReward(o_2 zone) {
        int newPoints = AppState.points + zone.rewardAmount;
        fragment.coinHelper.updateTask(fragment.userId, "points", String.valueOf(newPoints));
        AppState.points = newPoints;
        HomeActivity.updateCoins();
        WalletFragment.refreshPayoutViews();
        fragment.showEarnedDialog("Video Reward", zone.rewardAmount);
    }
}
