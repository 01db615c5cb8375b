/*
 * Subclass of the androidx Custom Tabs service connection. Both connection callbacks have empty
 * bodies, so connecting or disconnecting through it changes no state held here.
 */
package ads.render;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class WeakServiceConnection extends CustomTabsServiceConnection {
    public WeakServiceConnection(ServiceOwner owner) {
        // The weak reference is created but not kept.
        new WeakReference<>(owner);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
