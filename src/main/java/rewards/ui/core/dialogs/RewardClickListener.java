/*
 * Button listener for the redemption success notice. It dismisses the notice, adds 50 to the local
 * AppState.points and asks HomeActivity to refresh its coin display.
 */
package rewards.ui.core.dialogs;

import android.view.View;

import com.zenvevik.victormiranda.HomeActivity;

import ads.model.info.AppState;

public class RewardClickListener implements View.OnClickListener {
    public final RedeemResponseListener redeemResponseListener;

    public RewardClickListener(RedeemResponseListener redeemResponseListener) {
        this.redeemResponseListener = redeemResponseListener;
    }

    @Override
    public void onClick(View view) {
        redeemResponseListener.dialog.messageDialog.dismiss();
        // Adds 50 to the local count directly instead of reading the new total from the server
        // reply.
        AppState.points += 50;
        HomeActivity.updateCoins();
    }
}
