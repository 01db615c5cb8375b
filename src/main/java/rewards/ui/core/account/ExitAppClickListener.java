/*
 * Dialog button listener that ends the whole process with System.exit(0); AccountClient uses it
 * for the ban notice.
 */
package rewards.ui.core.account;

import android.content.DialogInterface;

public class ExitAppClickListener implements DialogInterface.OnClickListener {

    public ExitAppClickListener(AccountClient accountClient) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
