package unnamed;

import android.app.Application;
import android.preference.PreferenceManager;

import offers.net.DataHelper;

/**
 * The ayeT retention check: tells the server that the user has come back to the app. The time of the
 * last check that reached the server is kept in "ayet_last_retention_check", which HomeActivity reads
 * to run it at most every 3 hours.
 */
public class RetentionCheck {

    public void check(final Application application) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (DataHelper.httpRequest(application, "S2s/sdk_neo/retention", null) != null) {
                    PreferenceManager.getDefaultSharedPreferences(application).edit()
                            .putLong("ayet_last_retention_check", System.currentTimeMillis()).commit();
                }
            }
        }).start();
    }
}
