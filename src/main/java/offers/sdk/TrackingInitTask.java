/*
 * Sends the tracking init request once in the background after a 100 ms pause; errors are printed
 * and the task still reports true.
 */
package offers.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import offers.net.DataHelper;

public class TrackingInitTask extends AsyncTask<Void, Void, Boolean> {
    public Context context;

    public TrackingInitTask(final Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // An interrupt during the pause lands in the catch, so the request is not sent.
            Thread.sleep(100);

            DataHelper.httpRequest(this.context, "S2s/sdk_neo/init", null);
            Log.i("AyetSdk", "trackingInit");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
