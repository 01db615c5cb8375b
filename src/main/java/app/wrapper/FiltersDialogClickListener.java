package app.wrapper;

import android.content.DialogInterface;

import com.adscendmedia.sdk.ui.FiltersActivity;

/**
 * Click listener for the filters dialog that takes no action.
 */
public class FiltersDialogClickListener implements DialogInterface.OnClickListener{
    /**
     * Holds the activity although the click does nothing.
     */
    public final FiltersActivity activity;

    public FiltersDialogClickListener(FiltersActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks are ignored; the dialog's own default handling still applies.
     */
    public void onClick(DialogInterface dialog, int which) {}
}
