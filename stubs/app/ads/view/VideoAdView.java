/* Stand-in: AdColony's video view, with what its message handlers use; the native video layer isn't rebuilt. */
package app.ads.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class VideoAdView extends View implements MediaPlayer.OnSeekCompleteListener {
  public boolean prepared;
  public boolean seekedToEnd;
  public AdMessage pendingSeekMessage;
  public MediaPlayer mediaPlayer;
  public boolean overlayEnabled;
  public View overlayView;

  public VideoAdView(Context context) {
    super(context);
  }

  /** A message is for the view whose id it names. */
  public static boolean matchesMessage(VideoAdView view, AdMessage message) {
    return message.data.optInt("id", 0) == view.getId();
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  @Override
  public void onSeekComplete(MediaPlayer player) {
    pendingSeekMessage = null;
  }
}
