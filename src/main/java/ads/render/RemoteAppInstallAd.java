package ads.render;

import android.os.RemoteException;

import java.util.List;

/** An app-install ad as the runtime hands it over: i() headline, j() body, k() call to action, L() store, C() price, f() video, b() star rating. */
public interface RemoteAppInstallAd {
    String i() throws RemoteException;

    String j() throws RemoteException;

    String k() throws RemoteException;

    String L() throws RemoteException;

    String C() throws RemoteException;

    Object f() throws RemoteException;

    Double b() throws RemoteException;

    String I() throws RemoteException;

    List<?> getImages() throws RemoteException;

    ImageHandle getIcon() throws RemoteException;
}
