/*
 * Forwards an install broadcast to the server. Every String extra of the intent is URL-encoded
 * into a query string. The string is saved under ayet_install_receiver for InitTask to send later,
 * and it is also posted to the install-tracking endpoint.
 */
package offers.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.net.URLEncoder;

import offers.net.DataHelper;

public class InstallTrackTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public Intent intent;

    public InstallTrackTask(final Context context, final Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            String params = "";
            // getExtras() is read again on each access; an intent without extras returns null
            // here, which lands in the catch.
            for (String key : this.intent.getExtras().keySet()) {
                if (this.intent.getExtras().get(key) instanceof String) {
                    // Non-String extras are skipped; each kept pair gets a leading '&', e.g. extra
                    // referrer="a b" gives "&referrer=a+b".
                    params += "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(this.intent.getExtras().getString(key), "UTF-8");
                }
            }

            // save install declaration
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
            edit.putString("ayet_install_receiver", params);
            // commit() writes synchronously, so the value is stored before the request goes out.
            edit.commit();

            Log.i("AyetSdk", "trackingInstall");
            DataHelper.httpRequest(this.context, "S2s/sdk_neo/install", params);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed and still reported as true.
            return true;
        }
    }
}
