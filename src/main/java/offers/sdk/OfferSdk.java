/*
 * Holds the offers SDK's static state and entry points. getInstance creates the singleton and
 * resolves the app key from its argument or from the manifest's AYET_APP_KEY meta-data.
 * AppStateMonitor follows activity lifecycle events to track foreground state and, while the app
 * is in foreground, calls scheduleRefresh. That starts a loop: refreshTimer fires refreshConfig,
 * NeoRefreshTask reports to onConfigRefreshed, and that schedules the next round. Meanwhile
 * syncInstalledApps polls on pollTimer for newly installed packages and reports each one once to
 * the conversion endpoint. Timings come from payload values in the default shared preferences.
 */
package offers.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import offers.net.DataHelper;

import offers.sdk.callback.AdCallback;
import offers.sdk.callback.RefreshListener;
import offers.sdk.callback.ResponseHandler;
import offers.sdk.callback.RewardedVideoAsyncCallbackHandler;
import offers.sdk.callback.RewardedVideoCallbackHandler;
import offers.sdk.callback.StatusListener;
import offers.sdk.callback.VideoAsyncCallbackHandler;
import offers.sdk.callback.VideoCallbackHandler;
import offers.sdk.model.SdkConfig;

import unnamed.AdType;
import unnamed.ApiRequestTask;
import unnamed.ConversionParams;

import util.device.AndroidIds;

public class OfferSdk implements RefreshListener {

    /**
     * Singleton created lazily by getInstance; it also serves as the RefreshListener of the
     * periodic refresh.
     */
    public static OfferSdk instance;
    public static String appKey = "";
    /** The app's id of the user; saveSettings stores it, and DataHelper sends it with every call. */
    public static String externalId;
    /**
     * Application context set by getInstance; syncInstalledApps and scheduleRefresh read it, so
     * getInstance must run first.
     */
    public static Context appContext;
    public static boolean logEnabled = true;
    /**
     * Must be set before a forced refresh completes, because onConfigRefreshed calls isForeground
     * on it.
     */
    public static AppStateMonitor stateMonitor;
    /**
     * Non-null while a config refresh is pending; scheduleRefresh creates a new timer only when
     * this is null.
     */
    public static Timer refreshTimer = null;
    /**
     * Holds the one-shot timer of the next installed-apps poll; each regular poll replaces it.
     */
    public static Timer pollTimer = null;
    public static int counter = 0;

    /**
     * Source of preferences and the package manager; it must be set before syncInstalledApps or
     * scheduleRefresh runs.
     */
    public static Application application;
    public static StatusListener statusListener;
    public static SdkConfig config;
    public static Boolean initialized = false;
    public static String statusMessage = "";

    public static AdCallback videoCallback = null;
    /**
     * Orientation value chosen by requestVideoAd: 16 for fullscreen landscape, 8 for fullscreen, 0
     * otherwise.
     */
    public static int adFlags = 0;

    static {
        new HashMap<>();
    }

    /**
     * Always starts a forced refresh, and callback receives onConfigRefreshed when the task
     * finishes.
     */
    public static void refreshConfig(Context context, RefreshListener callback, boolean dirtyLoaded) {
        new NeoRefreshTask(context, callback, true).execute();
    }

    /**
     * Loads the app key through getInstance, then reports through the callback that the SDK is not
     * initialized.
     */
    public static void requestAd(Context context, String externalId, AdType adType, boolean videoSupported, boolean showBackButton, AdCallback callback) {
        OfferSdk.getInstance(application, appKey);

        Log.d("AyetSdk", "Sdk initialization not completed. Call init method first or check if your AYET_APP_KEY is correct.");
        if (callback != null) {
            callback.onNotInitialized();
        }
    }

    public OfferSdk() {

    }

    /**
     * The first call needs a non-null app so it can take its application context; later calls only
     * fill appKey while it is still empty. A non-empty key argument wins, for example "abc"
     * becomes appKey. Otherwise the manifest meta-data is read, and any exception there, such as
     * missing meta-data, leaves appKey as the empty string, so a later call tries again.
     */
    public static OfferSdk getInstance(Application app, String key) {
        if (OfferSdk.instance == null) {
            Context c = app.getApplicationContext();
            OfferSdk.instance = new OfferSdk();
            if (c instanceof Activity) {
                OfferSdk.instance.appContext = c.getApplicationContext();
            } else {
                OfferSdk.instance.appContext = c;
            }
        }

        // load app key from parameter or AndroidManifest meta-data
        if (OfferSdk.appKey == null || OfferSdk.appKey.equals("") || OfferSdk.appKey.length() < 1) {
            if (key != null && key.length() > 0) {
                OfferSdk.appKey = key;
            } else {
                Context context = OfferSdk.instance.appContext;
                String appKey = "";
                try {
                    appKey = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("AYET_APP_KEY", "");
                } catch (Exception e) {
                }
                if (appKey.equals("") || appKey.length() <= 0) {
                    Log.e("AyetSdk", "AYET_APP_KEY is not declared in AndroidManifest.xml!");
                }
                OfferSdk.appKey = appKey;
            }
        }

        return OfferSdk.instance;
    }

    /**
     * With forced false, it runs one poll: it may stop polling, scans for fresh installs, reports
     * them and restarts pollTimer. With forced true, it skips the scan and only starts pollTimer
     * if none is running, which is how callers keep polling alive.
     */
    public static void syncInstalledApps(boolean forced) {

        if (!forced) {
            // ensure reward threshold
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
            long mLastReservation = prefs.getLong("ayet_last_dl_reservation", 0);
            // With the default payload_ct of 1200 s, polling ends 1,200,000 ms after the last
            // reservation, and a missing reservation (0) ends it at once. Returning here leaves
            // pollTimer null until a forced call starts it again.
            if (System.currentTimeMillis() - mLastReservation >= prefs.getInt("ayet_payload_ct", 1200) * 1000) {   // stop polling once the duration specified by payload_ct has passed
                if (pollTimer != null)  {
                    pollTimer.cancel();
                    pollTimer.purge();
                    pollTimer = null;
                }
                return;
            }
            // && binds tighter than ||, so this reads count > 1 || (count > 0 && elapsed >= ct/5);
            // with a ct of 1200, the fifth is 240,000 ms.
            if (prefs.getLong("ayet_last_dl_reservation_count", 0) > 1
                    || prefs.getLong("ayet_last_dl_reservation_count", 0) > 0
                    && System.currentTimeMillis() - mLastReservation >= prefs.getInt("ayet_payload_ct", 1200) * 1000 / 5) {       // more than one reward, or one reward and at least 20% of the duration passed
                if (pollTimer != null)  {
                    pollTimer.cancel();
                    pollTimer.purge();
                    pollTimer = null;
                }
            }

            // check what packages are installed on this device
            ArrayList<String> postApps = new ArrayList<>();

            List<PackageInfo> packs = application.getPackageManager().getInstalledPackages(0);
            // With the default payload_vt of 40 s, only packages first installed less than 40,000
            // ms ago qualify, and a package already flagged ayet_blocked_ is skipped.
            for (PackageInfo pi : packs) {
                // only apps installed within the last payload_vt seconds that are not blocked yet
                if (System.currentTimeMillis() - pi.firstInstallTime < prefs.getInt("ayet_payload_vt", 40) * 1000
                        && prefs.getInt("ayet_blocked_" + pi.packageName, 0) == 0) {
                    postApps.add(pi.packageName);
                }
            }

            // sync upstream to blacklist
            final ArrayList<String> blockUpstream = new ArrayList<>();

            for (String identifier : postApps) {
                blockUpstream.add(identifier);
            }

            // transmit to server, block upstream installation ids
            String id = "";

            // A stored shared_user_aid of 10 or more characters is used as it is; otherwise the
            // cached or freshly fetched id replaces it.
            SharedPreferences defaultPrefs = appContext.getSharedPreferences("default", Context.MODE_PRIVATE);
            id = defaultPrefs.getString("shared_user_aid", "");

            if (id == null || id.length() < 10) {  // no stored value, use the cached or a freshly read id
                String fetchedId = "";
                if (DeviceIdProvider.hasCachedId) {
                    fetchedId = DeviceIdProvider.cachedId;
                } else {
                    try {
                        DeviceIdProvider.IdInfo info = DeviceIdProvider.getIdInfo(appContext);
                        String infoId = info.id;
                        Boolean.toString(info.limitTracking);
                        // The id is cached only when it is longer than 10 characters; a shorter
                        // one is still used for this poll but fetched again next time. A failed
                        // fetch leaves the id empty.
                        if (infoId.length() > 10) {
                            DeviceIdProvider.hasCachedId = true;
                            DeviceIdProvider.cachedId = info.id;
                            DeviceIdProvider.cachedLimitTracking = info.limitTracking;
                        }
                        fetchedId = info.id;
                    } catch (Exception e) {
                    }
                }
                id = fetchedId;
            }

            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext()).edit();
            for (final String identifierToBlock : blockUpstream) {
                // The block flag is staged before any response arrives and is committed after the
                // loop, so a package is not reported again even if its conversion fails.
                edit.putInt("ayet_blocked_" + identifierToBlock, 1);

                // Each package gets its own ApiRequestTask carrying the package name, the chosen
                // id and the encoded ANDROID_ID.
                ApiRequestTask req = new ApiRequestTask(appContext, "Offers/sdk_conversion",
                        DataHelper.buildParams("identifier", ConversionParams.getParams(appContext, identifierToBlock, id,
                                AndroidIds.encode(Settings.Secure.getString(appContext.getContentResolver(), "android_id")))));
                req.execute(new ResponseHandler() {
                    @Override
                    public void onResponse(boolean success, String message) {
                        SharedPreferences.Editor edit;
                        if (success) {

                            if (message != null && message.length() > 0) {
                                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                            }

                            // boost polling, temp. disable polling interval
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
                            // A success raises the reward count read by the early-stop rule above
                            // only when payload_vr is 1.
                            if (prefs.getInt("ayet_payload_vr", 0) == 1) {
                                edit = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext()).edit();
                                edit.putLong("ayet_last_dl_reservation_count", prefs.getLong("ayet_last_dl_reservation_count", 0) + 1);    // count granted rewards
                                edit.commit();
                            }

                            // Drops the pending periodic refresh and schedules a one-shot
                            // RefreshTask in 5 s, so the config updates sooner than payload_rt.
                            // It runs on refreshTimer, which the refresh's result cancels.
                            if (refreshTimer != null) {
                                refreshTimer.cancel();
                                refreshTimer.purge();
                                refreshTimer = null;
                            }
                            // The forced call only makes sure pollTimer is running; it does not
                            // scan again.
                            syncInstalledApps(true);
                            refreshTimer = new Timer();
                            refreshTimer.schedule(new RefreshTask(), 5000);
                        } else {
                            if (message != null && message.length() > 0) {     // show error message from conversion server
                                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }
            edit.commit();
        }

        // (re)start the poll timer
        if (!forced) {
            // A regular poll always replaces the timer, so the next run is timed from now; a
            // forced call keeps any running timer.
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer.purge();
                pollTimer = null;
            }
        }
        if (pollTimer == null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
            // The default payload_pt of 15 s gives a 15,000 ms delay; the timer fires once, and
            // its task calls syncInstalledApps(false), which schedules the following run.
            int pollInterval = prefs.getInt("ayet_payload_pt", 15);
            pollTimer = new Timer();
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    syncInstalledApps(false);
                }
            }, pollInterval * 1000);
        }
    }

    /**
     * Only forced refreshes, which refreshConfig always starts, drive the loop. Clearing
     * refreshTimer lets scheduleRefresh create the next timer, and polling is kept alive. A new
     * refresh is scheduled only in foreground, so in background the loop pauses until a lifecycle
     * event restarts it.
     */
    @Override
    public void onConfigRefreshed(boolean success, Object extra, boolean isForcedRefresh) {
        if (isForcedRefresh) {

            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
                refreshTimer = null;
            }

            syncInstalledApps(true);

            if (stateMonitor.isForeground()) {
                scheduleRefresh();
            }
        }
    }

    /**
     * Creates the timer only when none is pending, so the many lifecycle callbacks that call this
     * do not stack refreshes. The default payload_rt of 300 s gives a 300,000 ms delay before
     * refreshConfig runs with the singleton as listener.
     */
    public static void scheduleRefresh() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    OfferSdk.getInstance(application, appKey);
                    OfferSdk.refreshConfig(appContext, OfferSdk.getInstance(application, appKey), true);
                }
            }, PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext()).getInt("ayet_payload_rt", 300) * 1000);
        }
        syncInstalledApps(true);    // make sure the poll timer is running
    }

    /**
     * flags is read bit by bit: bit 0 mediate, 1 rewarded, 2 back button, 3 fullscreen, 4
     * fullscreen landscape, 5 async. For flags 34 (bits 1 and 5), the callback must be a
     * RewardedVideoAsyncCallbackHandler, adFlags becomes 0 and the type is
     * VIDEO_REWARDED_AD_ASYNC.
     */
    public static void requestVideoAd(Context context, String externalId, int flags, AdCallback callback) {
        boolean mediate = BigInteger.valueOf(flags).testBit(0);
        final boolean rewarded = BigInteger.valueOf(flags).testBit(1);
        final boolean backbutton = BigInteger.valueOf(flags).testBit(2);
        final boolean fullscreen = BigInteger.valueOf(flags).testBit(3);
        final boolean fullscreenLandscape = BigInteger.valueOf(flags).testBit(4);
        final boolean async = BigInteger.valueOf(flags).testBit(5);
        AdType adType;

        // detect interface

        if (callback != null) {
            // A callback of the wrong handler type for the rewarded and async combination ends the
            // call with only a log line; a null callback is accepted only for synchronous
            // requests.
            if (rewarded && !async && !(callback instanceof RewardedVideoCallbackHandler)) {
                Log.d("AyetSdk", "Wrong video callback interface. You should use RewardedVideoCallbackHandler instead ");
                return;
            } else {
                if (rewarded && async && !(callback instanceof RewardedVideoAsyncCallbackHandler)) {
                    Log.d("AyetSdk", "Wrong video callback interface. You should use RewardedVideoAsyncCallbackHandler instead ");
                    return;
                } else {
                    if (!rewarded && !async && !(callback instanceof VideoCallbackHandler)) {
                        Log.d("AyetSdk", "Wrong video callback interface. You should use VideoCallbackHandler instead ");
                        return;
                    } else {
                        if (!rewarded && async && !(callback instanceof VideoAsyncCallbackHandler)) {
                            Log.d("AyetSdk", "Wrong video callback interface. You should use VideoAsyncCallbackHandler instead ");
                            return;
                        }
                    }
                }
            }
        } else {
            if (async) {
                Log.d("AyetSdk", rewarded ? "You should use RewardedVideoAsyncCallbackHandler." : "You should use VideoAsyncCallbackHandler.");
                return;
            }
        }

        // flag setup
        if (fullscreenLandscape) {
            // Landscape (bit 4) takes precedence, giving 16 even when bit 3 is also set.
            adFlags = 16;
        } else {
            if (!fullscreen) {
                adFlags = 0;
            } else {
                adFlags = 8;
            }
        }


        // select type
        if (rewarded) {
            adType = async ? AdType.VIDEO_REWARDED_AD_ASYNC : AdType.VIDEO_REWARDED_AD;
            // Rewarded videos are always requested with mediation on, whatever bit 0 said.
            mediate = true;
        } else {
            adType = async ? AdType.VIDEO_AD_ASYNC : AdType.VIDEO_AD;
        }

        requestAd(context, externalId, adType, mediate, backbutton, callback);

    }

    /**
     * Writes only a non-null key and id to the private "default" preferences; NeoRefreshTask
     * passes null for both, so its call writes neither.
     */
    public static void saveSettings(Context context, String appKey, String externalId, SdkConfig config) {
        SharedPreferences.Editor editor = context.getSharedPreferences("default", Context.MODE_PRIVATE).edit();

        if (appKey != null) {
            editor.putString("shared_app_key", appKey);
        }
        if (externalId != null) {
            editor.putString("shared_external_id", externalId);
        }
        editor.commit();
    }

    /**
     * foregroundState counts activities that have resumed but not yet paused. It includes a
     * correction for a first resume that happened before registration: isForeground forces the
     * state to 1, and the first real resume is then not counted again.
     */
    public static class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

        public int startedCount = 0;
        public int foregroundState = 0;

        public int resumedCount = 0;
        public String resumedActivityName = null;

        /**
         * Called from the lifecycle events; getInstance with a null key only resolves appKey from
         * the manifest, and scheduleRefresh adds a timer only when none is pending.
         */
        public void checkForeground() {
            if (isForeground()) {
                OfferSdk.getInstance(OfferSdk.application, null);
                OfferSdk.scheduleRefresh();
            }
        }

        public boolean isForeground() {
            if ((resumedCount == 0) && (foregroundState == 0)) {                             //compensate missing resume event for parent activity
                Log.d("AyetSdk.AppStateMonitor", "initial onResume missed, forcing fg state");
                // When both counters are still zero, the first check assumes that one activity is
                // already in foreground.
                foregroundState = 1;
            }

            Log.d("AyetSdk.AppStateMonitor", "request fg state:" + foregroundState);

            return foregroundState > 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.d("AyetSdk.AppStateMonitor", "created " + activity.getLocalClassName());
        }


        @Override
        public void onActivityStarted(Activity activity) {
            Log.d("AyetSdk.AppStateMonitor", "started " + activity.getLocalClassName());

            startedCount++;
            checkForeground();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedCount++;

            // skip the state change while the forced foreground state is active
            if (resumedCount == 1 && foregroundState == 1) {
                // Example: with the state forced to 1, the first resume of activity A sets
                // resumedCount to 1, keeps the state at 1 and remembers A; pausing A later returns
                // the state to 0.
                Log.d("AyetSdk.AppStateMonitor", "resumed - skipping fg state change since forced state is active");
                resumedActivityName = activity.getLocalClassName(); //save activity name
            } else {
                foregroundState++;
            }

            Log.d("AyetSdk.AppStateMonitor", "resumed (state: " + foregroundState + ") " + activity.getLocalClassName());
            checkForeground();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedCount++;

            // If A was the skipped activity but B is paused, the skipped resume is counted now:
            // the state goes from 1 to 2, and the decrement below leaves 1 for A, which is still
            // showing.
            if (resumedActivityName != null && !resumedActivityName.equalsIgnoreCase(activity.getLocalClassName())) {
                foregroundState++; //if we hid an activity with forced state skip its resume() event too

                Log.d("AyetSdk.AppStateMonitor", "paused - mixed up fg states (force-skipped resume of " + resumedActivityName + " and paused " + activity.getLocalClassName() + "), adjust fg state to " + foregroundState);
            }

            // Clamped at zero so that extra pauses cannot make the state negative.
            if (foregroundState > 0) {
                foregroundState--;
            }

            // The skip record applies only to the first pause after it is set.
            resumedActivityName = null;

            Log.d("AyetSdk.AppStateMonitor", "paused (state: " + foregroundState + ") " + activity.getLocalClassName());

            checkForeground();

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            Log.d("AyetSdk.AppStateMonitor", "stopped " + activity.getLocalClassName());

            checkForeground();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.d("AyetSdk.AppStateMonitor", "destroyed " + activity.getLocalClassName());
        }
    }
}
