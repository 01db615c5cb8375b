/*
 * Runs the SDK's first server handshake off the main thread. doInBackground sends any stored
 * install referrer to the sdk_init endpoint, parses the reply into the shared OfferSdk.config and
 * sets OfferSdk.initialized. onPostExecute then tells OfferSdk.statusListener that initialization
 * has finished. Results go into static fields of OfferSdk rather than back to a caller.
 */
package offers.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.net.URLEncoder;

import offers.net.DataHelper;

import offers.sdk.callback.RefreshListener;
import offers.sdk.model.SdkConfig;

import unnamed.JsonParser2;

public class InitTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;

    /**
     * The listener argument is not stored, so completion reaches callers only through
     * OfferSdk.statusListener.
     */
    public InitTask(final Context context, final RefreshListener listener) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            // append install params
            String installParams = "";
            // The referrer saved under ayet_install_receiver becomes a URL-encoded
            // install_referrer parameter; an empty value leaves installParams empty.
            String installReceiverParams = PreferenceManager.getDefaultSharedPreferences(OfferSdk.application.getApplicationContext()).getString("ayet_install_receiver", "");
            if (installReceiverParams.length() > 0) {
                installParams += "&install_referrer=" + URLEncoder.encode(installReceiverParams, "UTF-8");
            }

            // request
            String responseText = DataHelper.httpRequest(this.context, "Offers/sdk_init", installParams);

            if (responseText == null) {
                return false;
            }

            JsonParser2 p = new JsonParser2();
            // A null parse result is written to OfferSdk.config before the check below throws.
            OfferSdk.config = p.parse(responseText, SdkConfig.class);
            if (OfferSdk.config == null) {
                // a config that parses to null ends in an exception, so the task reports failure
                throw new NullPointerException();
            }
            OfferSdk.initialized = true;
            if (OfferSdk.logEnabled) {
                Log.e("AyetSdk", "init() failed - please check your internet connection and verify that AYET_APP_KEY is correctly set in AndroidManifest.xml!");
            }
            return true;

        } catch (Exception e) {
            // Any failure, whether in encoding, the request or parsing, returns false and leaves
            // initialized unchanged.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Both outcomes call onInitFinished, so a listener can tell success only by reading
        // OfferSdk.initialized.
        if (result) {
            if (OfferSdk.statusListener != null) {
                OfferSdk.statusListener.onInitFinished();
            }
        } else {
            if (OfferSdk.statusListener != null) {
                OfferSdk.statusListener.onInitFinished();
            }

        }
    }
}
