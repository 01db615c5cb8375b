/*
 * Declares the Binder interface of the click and view signals service. Its calls set the
 * advertising id and the ad URL or domains, sign click and view URIs, return signal strings, check
 * URIs and pass on touch events, with Android objects passed wrapped as IObjectWrapper.
 */
package ads.render;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The click and view signals service. */
public interface SignalService extends IInterface {
    boolean setAdvertisingIdInfo(String id, boolean limitAdTracking);

    IObjectWrapper signClickUri(IObjectWrapper uri, IObjectWrapper context);

    String getClickSignals(IObjectWrapper context, byte[] extra);

    String getSignals(IObjectWrapper context, String extra);

    IObjectWrapper signViewUri(IObjectWrapper uri, IObjectWrapper context);

    void setAdUrl(String host, String path);

    boolean isAdUri(IObjectWrapper uri);

    void setAdDomains(String domains);

    boolean matchesAdUrl(IObjectWrapper uri);

    void onTouch(IObjectWrapper event);

    String getContextSignals(IObjectWrapper context);

    String getSignalsType();

    /**
     * Stub is its own binder, so asBinder hands back the object itself.
     */
    abstract class Stub extends Binder implements ClickSignals {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
