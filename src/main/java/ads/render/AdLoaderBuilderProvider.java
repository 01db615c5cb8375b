/*
 * Declares the three factory calls of the dynamite module's client API. Each takes its Android
 * object wrapped in an IObjectWrapper, plus a version int, and each may throw RemoteException.
 */
package ads.render;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The remote client API of the runtime's dynamite module. */
public interface AdLoaderBuilderProvider {
    AdOverlay createAdOverlay(IObjectWrapper activity) throws RemoteException;

    SearchManager createSearchAdManager(IObjectWrapper context, AdInfo adSize, String query, int version) throws RemoteException;

    NativeAdHandle createAdLoaderBuilder(IObjectWrapper context, String adUnitId, AdRequestParams options, int version) throws RemoteException;
}
