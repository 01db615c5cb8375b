/*
 * A dialog button listener that closes its dialog whenever any of the dialog's buttons is clicked.
 */
package obroro.survey.profile;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(VerifyEmailFragment verifyEmailFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
