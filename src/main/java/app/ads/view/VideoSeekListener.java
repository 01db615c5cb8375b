/*
 * A message listener that, once the player is prepared, seeks its VideoAdView's MediaPlayer to the
 * time carried by a matching message. Other messages are ignored.
 */
package app.ads.view;

public class VideoSeekListener implements MessageListener
{
    public final VideoAdView videoView;

    public VideoSeekListener(VideoAdView v)
    {
        videoView = v;
    }

    @Override
    public void onMessage(AdMessage message)
    {
        if(VideoAdView.matchesMessage(this.videoView, message) && videoView.prepared)
        {
            VideoAdView v = videoView;
            if(v.seekedToEnd)
            {
                v.seekedToEnd = false;
            }
            v.pendingSeekMessage = message;
            // The time is in whole seconds (0 if missing), while seekTo takes milliseconds. For
            // example, a duration of 30500 ms and a time of 30 give seekTo(30000) and set
            // seekedToEnd.
            int seek_position = message.data.optInt("time", 0);
            int current_position = v.mediaPlayer.getDuration() / 1000;
            v.mediaPlayer.setOnSeekCompleteListener(v);
            v.mediaPlayer.seekTo(seek_position * 1000);
            if(current_position == seek_position)
            {
                v.seekedToEnd = true;
            }
        }
    }
}
