/*
 * A Runnable wrapping a banner ad request. When run, it looks up the AdResult stored under the
 * request's id in the shared manager's adResults and writes an Android debug log entry reading
 * onRequestNotFilled.
 */
package app.ads.view;

import android.util.Log;

import common.util.RequestQueues;
import app.demo.banner.BannerDemoListener;

public class RequestNotFilledRunnable implements Runnable
{
    public final BannerAdRequest request;

    public RequestNotFilledRunnable(AdController controller, BannerAdRequest request)
    {
        this.request = request;
    }

    @Override
    public void run()
    {
        AdManager manager = RequestQueues.getManager();
        String adId = this.request.id;
        AdResult listener = manager.adResults.get(adId);
        if ((BannerDemoListener) this.request == null)
        {
            throw null;
        }
        Log.d("AdColonyBannerDemo", "onRequestNotFilled");
    }
}
