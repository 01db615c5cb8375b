/*
 * Binder interface that builds an IBinder from an AdEngine argument, throwing RemoteException when
 * the call fails.
 */
package ads.render;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import vendor.ads.sdk.client.dynamic.AdEngine;

public interface RemoteCreator extends IInterface {
    IBinder createBinder(AdEngine adEngine) throws RemoteException;
}
