/*
 * Checks, when run, whether the store billing service supports in-app purchases for this app's
 * package, and records the answer in the ad runtime's app state. It binds to the billing service
 * through the shared ServiceBinder. Once connected, it reaches the service interface by reflection
 * through the application class loader, calls isBillingSupported, stores whether the returned code
 * was zero, and then unbinds. Nothing is recorded until the bind actually connects.
 */
package billing.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.reflect.Method;

import ads.common.connection.ServiceBinder;
import ads.core.internal.AdsRuntime;

public class BillingServiceConnector implements Runnable {
    public final Context context;

    public BillingServiceConnector(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The connection is an anonymous object so that onServiceConnected can pass itself as this
        // to unbindService, which releases exactly the binding made below.
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Context app = context.getApplicationContext();
                Object billingServiceObj = null;
                // If the stub class or asInterface can't be found, the exception is swallowed and
                // billingServiceObj stays null, so the next reflective call also fails and the
                // default result is kept.
                try {
                    ClassLoader classLoader = app.getClassLoader();
                    Class<?> cls = classLoader.loadClass("com.android.vending.billing.IInAppBillingService$Stub");
                    Method method = cls.getDeclaredMethod("asInterface", IBinder.class);
                    //noinspection UnnecessaryLocalVariable
                    Object param = service;
                    billingServiceObj = method.invoke(null, param);
                } catch (Exception ignored) {
                }

                String packageName = context.getPackageName();
                // Used when any reflective step fails; because it is non-zero, the stored flag
                // becomes false.
                int result = 5;
                try {
                    ClassLoader classLoader = app.getClassLoader();
                    Class<?> cls = classLoader.loadClass("com.android.vending.billing.IInAppBillingService");
                    Method method = cls.getDeclaredMethod("isBillingSupported", int.class, String.class, String.class);
                    result = (Integer) method.invoke(cls.cast(billingServiceObj), 3, packageName, "inapp");
                } catch (Exception ignored) {
                }
                // Only a returned 0 counts as supported; every other code, including the default,
                // records false.
                AdsRuntime.getAppState().setInAppBillingSupported(result == 0);
                // Unbinds right after the single check, so the binding is not kept open and
                // disconnection needs no handling.
                ServiceBinder.getInstance().unbindService(context, this);
            }
        };

        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        ServiceBinder.getInstance().bindService(context, intent, conn, Context.BIND_AUTO_CREATE);
    }
}
