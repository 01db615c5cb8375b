package ads.render;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/** A native ad as the runtime hands it over. */
public interface NativeAd {
    List<?> getImages() throws RemoteException;

    ImageHandle getIcon() throws RemoteException;

    double getStarRating() throws RemoteException;

    IObjectWrapper getAdEngine() throws RemoteException;
}
