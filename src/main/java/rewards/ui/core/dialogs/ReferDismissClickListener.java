/*
 * Button listener that closes the refer dialog's current MessageDialog, reached through the
 * RedeemResponseListener, and leaves the refer dialog open.
 */
package rewards.ui.core.dialogs;

import android.view.View;

public class ReferDismissClickListener implements View.OnClickListener {
    public final RedeemResponseListener handler;

    public ReferDismissClickListener(RedeemResponseListener redeemResponseListener) {
        this.handler = redeemResponseListener;
    }

    @Override
    public void onClick(View view) {
        handler.dialog.messageDialog.dismiss();
    }
}
