/*
 * A Runnable that, when run, clears the busy flag on the shared AdManager. It also keeps the
 * listener and event passed to its constructor.
 */
package app.ads.view;

import common.util.RequestQueues;

public class ClearBusyRunnable implements Runnable
{
    public final AdListener adListener;
    public final AdEvent event;

    public ClearBusyRunnable(AdController controller, AdListener adListener, AdEvent event)
    {
        this.adListener = adListener;
        this.event = event;
    }

    @Override
    public void run()
    {
        final AdManager manager = RequestQueues.getManager();
        manager.busy = false;
        if (this.adListener == null)
        {
            throw null;
        }
    }
}
