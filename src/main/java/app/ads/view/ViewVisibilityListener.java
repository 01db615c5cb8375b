/*
 * A message listener that shows or hides its VideoAdView according to the visible flag of a
 * matching message. It also changes the overlay view when overlayEnabled is set and overlayView
 * exists.
 */
package app.ads.view;

import android.view.View;

public class ViewVisibilityListener implements MessageListener
{
    public final VideoAdView videoView;

    public ViewVisibilityListener(VideoAdView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public void onMessage(AdMessage message)
    {
        if (VideoAdView.matchesMessage(this.videoView, message))
        {
            VideoAdView v = videoView;
            if (v == null)
            {
                throw null;
            }
            // optBoolean gives false for a missing or unreadable value, so such a message hides
            // the view.
            boolean visible = message.data.optBoolean("visible");
            if (visible)
            {
                v.setVisibility(View.VISIBLE);
                if (!v.overlayEnabled || v.overlayView == null)
                {
                    return;
                }
                v.overlayView.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE keeps the view's layout space, unlike GONE, so the surrounding layout
                // does not shift.
                v.setVisibility(View.INVISIBLE);
                if (!v.overlayEnabled || v.overlayView == null)
                {
                    return;
                }
                v.overlayView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
