/*
 * Fetches a fresh SdkConfig from the sdk_neo_refresh endpoint in the background. Back on the main
 * thread, it passes the result to the given RefreshListener and, on success, installs it as
 * OfferSdk.config. OfferSdk.refreshConfig starts it with forceRefresh true, and OfferSdk's
 * onConfigRefreshed uses that flag to schedule the next refresh.
 */
package offers.sdk;

import android.content.Context;
import android.os.AsyncTask;

import offers.net.DataHelper;

import offers.sdk.callback.RefreshListener;
import offers.sdk.model.RewardInfo;
import offers.sdk.model.SdkConfig;

import unnamed.JsonParser2;

public class NeoRefreshTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public SdkConfig result;
    public RefreshListener listener;
    public boolean forceRefresh;

    public NeoRefreshTask(final Context context, final RefreshListener listener, final boolean forceRefresh) {
        this.context = context;
        this.listener = listener;
        this.forceRefresh = forceRefresh;
    }

    public Boolean doInBackground(Void... params) {
        try {
            String reply = DataHelper.httpRequest(this.context, "Offers/sdk_neo_refresh", null);
            if (reply == null) {
                return false;
            }
            // A reply that parses to null still counts as success.
            this.result = new JsonParser2().parse(reply, SdkConfig.class);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (this.listener != null) {
            // The listener receives the newly fetched config (null after a failure).
            this.listener.onConfigRefreshed(success, this.result, this.forceRefresh);
        }

        if (success) {
            // Sends a zero-valued reward update only when a status listener exists, no config was
            // held before and one was fetched now.
            if (!(OfferSdk.statusListener == null || !(OfferSdk.config == null && this.result != null))) {
                OfferSdk.statusListener.onRewardUpdate(new RewardInfo(0, 0, 0));
            }

            if (this.result != null) {
                OfferSdk.saveSettings(this.context, null, null, this.result);
            }

            // This is assigned last so that the check above still sees the previous config; a
            // successful null parse clears the config.
            OfferSdk.config = this.result;
        }
    }
}
