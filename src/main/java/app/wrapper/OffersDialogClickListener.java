package app.wrapper;

import android.content.DialogInterface;

import com.adscendmedia.sdk.ui.OffersActivity;

/**
 * Click listener for a dialog of the OffersActivity that takes no action.
 */
public class OffersDialogClickListener implements DialogInterface.OnClickListener{
    /**
     * The activity is kept, but no click ever uses it.
     */
    public final OffersActivity activity;
    public OffersDialogClickListener(OffersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
