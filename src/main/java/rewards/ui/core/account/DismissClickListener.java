/*
 * Dialog button listener that closes its dialog; AccountClient uses it for the server's error
 * message.
 */
package rewards.ui.core.account;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(AccountClient accountClient) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
