/*
 * Receives the offerwall load result for an OfferwallActivity. The loader is hidden in every case,
 * and on success the activity's container is emptied and filled with a new OfferwallView built
 * from the model.
 */
package offers.sdk;

import com.ayetstudios.publishersdk.OfferwallActivity;

import offers.sdk.callback.OfferwallListener;
import offers.sdk.model.OfferwallContent;
import offers.sdk.model.OfferwallModel;

public class OfferwallCallback implements OfferwallListener
{
    public final OfferwallActivity activity;

    public OfferwallCallback(OfferwallActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onOfferwallLoaded(boolean loaded, OfferwallModel model) {
        this.activity.hideLoader();
        if (loaded) {
            final OfferwallActivity activity = this.activity;
            activity.container.removeAllViews();
            // The model must be an OfferwallContent, or the cast throws.
            final OfferwallView view = new OfferwallView(activity, (OfferwallContent) model, activity);
            activity.container.addView(view);
        }
    }
}
