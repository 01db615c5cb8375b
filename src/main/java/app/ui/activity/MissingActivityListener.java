/*
 * Implements FormSubmitter.SubmitCallback while keeping the MissingActivity that was passed in at
 * construction.
 */
package app.ui.activity;

import com.veldavex.sdk.ui.activity.MissingActivity;

import app.offers.tasks.FormSubmitter;

/**
 * Submit callback bound to a {@link MissingActivity}.
 */
public class MissingActivityListener implements FormSubmitter.SubmitCallback {

    public final MissingActivity activity;

    public MissingActivityListener(MissingActivity activity) {
        this.activity = activity;
    }
}
