/*
 * Image loading callback for one attachment thumbnail. The prepared container joins the activity's
 * thumbnail strip only after a successful load, and then the send button's enabled state is
 * recomputed through MissingActivity.canSubmit. A failed load shows a short toast and leaves the
 * strip unchanged; start and cancel events are ignored.
 */
package app.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.veldavex.sdk.ui.activity.MissingActivity;

import app.data.StringIds;
import app.image.listener.ImageLoadingListener;
import app.image.model.FailReason;
import app.ui.view.ContainerView;

public class ImageLoadListener implements ImageLoadingListener {

    public final MissingActivity activity;
    public final ContainerView container;

    public ImageLoadListener(MissingActivity activity, ContainerView cont) {
        this.activity = activity;
        this.container = cont;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Toast.makeText(
                activity, activity.getString(StringIds.could_not_attach_image), Toast.LENGTH_SHORT)
             .show();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.thumbnails.addView(container);
        // Recomputed after the thumbnail is added, so the check sees the new attachment.
        activity.sendButton.setEnabled(MissingActivity.canSubmit(activity));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
