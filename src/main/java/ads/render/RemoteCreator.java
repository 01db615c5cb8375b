/*
 * A binder interface with a single call that returns a binder built from a wrapped ad engine
 * object.
 */
package ads.render;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteCreator extends IInterface {
    IBinder createBinder(IObjectWrapper adEngine) throws RemoteException;
}
