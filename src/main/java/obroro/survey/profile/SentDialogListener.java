/*
 * Dialog button listener whose constructor ignores the fragment it gets and whose click handler
 * does nothing.
 */
package obroro.survey.profile;

import android.content.DialogInterface;

public class SentDialogListener implements DialogInterface.OnClickListener {

    public SentDialogListener(SupportFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //do nothing
    }
}
