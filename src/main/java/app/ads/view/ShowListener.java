/*
 * A message listener that shows its VideoAdView when a message matches it under
 * VideoAdView.matchesMessage, and ignores other messages.
 */
package app.ads.view;

public class ShowListener implements MessageListener
{
    public final VideoAdView view;

    public ShowListener(VideoAdView v)
    {
        view = v;
    }

    @Override
    public void onMessage(AdMessage message)
    {
        if(VideoAdView.matchesMessage(this.view, message))
        {
            view.show();
        }
    }
}
