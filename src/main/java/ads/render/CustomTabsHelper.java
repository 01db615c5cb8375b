/*
 * Checks whether Custom Tabs can be used and manages a lazily created session. supportsCustomTabs
 * is true only when the device's default handler for a web link is in the package that AdLog
 * reports for Custom Tabs. connect binds the service through a WeakServiceConnection that points
 * back to this helper. connect does not set client itself. getSession returns null until client is
 * set, then creates a session once and reuses it.
 */
package ads.render;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

/**
 * Helper that binds to a Custom Tabs service and provides a session.
 */
@Keep
public class CustomTabsHelper implements ServiceConnectionCallback {

    public CustomTabsSession session;
    public CustomTabsClient client;
    /**
     * Kept after binding. connect replaces it on every call made while client is still null.
     */
    public CustomTabsServiceConnection serviceConnection;

    public static boolean supportsCustomTabs(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }

        // The URL only serves as a sample web link for asking which activities can handle it.
        Intent serviceIntent = new Intent("android.intent.action.VIEW",
                Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandlerInfo = packageManager.resolveActivity(serviceIntent, 0);
        List<ResolveInfo> resolvedActivityList =
                packageManager.queryIntentActivities(serviceIntent, 65536);
        if (resolvedActivityList != null && defaultViewHandlerInfo != null) {
            for (int i = 0; i < resolvedActivityList.size(); ++i) {
                ResolveInfo info = resolvedActivityList.get(i);
                // The first entry whose class name matches the default handler decides the result.
                // If none matches, the method falls through to false.
                if (defaultViewHandlerInfo.activityInfo.name.equals(info.activityInfo.name)) {
                    return defaultViewHandlerInfo.activityInfo.packageName.equals(AdLog
                            .getCustomTabsPackageName(context));
                }
            }
        }

        return false;
    }

    public CustomTabsSession getSession() {
        if (this.client == null) {
            // Clearing the session when there is no client keeps a stale session from outliving
            // its client.
            this.session = null;
        } else if (this.session == null) {
            this.session = this.client.newSession(null);
        }

        return session;
    }

    public void connect(Activity activity) {
        // Calling connect again after a client exists, or when no package is known, does nothing.
        if (client != null) {
            return;
        }

        String packageName = AdLog.getCustomTabsPackageName(activity);
        if (packageName == null) {
            return;
        }

        serviceConnection = new WeakServiceConnection(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection);
    }
}
