/*
 * Offers two routes to a native ad loader for one ad unit. createAdLoaderBuilder asks a given
 * provider, passing the wrapped context, ad unit id, options and a fixed numeric argument.
 * loadNativeAd instead asks the owner's builderFactory and, on a null result, records a
 * "native_ad" fallback and returns an EmptyNativeAd.
 */
package ads.render;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class NativeAdLoaderFactory extends AdLoaderService.AdLoaderTask {
    public final AdLoaderService owner;
    public final Context context;
    public final String adUnitId;
    public final AdRequestParams requestOptions;

    public NativeAdLoaderFactory(AdLoaderService owner, Context context, String adUnitId, AdRequestParams requestOptions) {
        // AdLoaderTask is an inner class of AdLoaderService, so the qualified super call makes
        // owner its enclosing instance.
        owner.super();
        this.owner = owner;
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestOptions = requestOptions;
    }

    @Override
    public Object createAdLoaderBuilder(AdLoaderBuilderProvider provider) throws RemoteException {
        // Widens the typed NativeAdHandle result to Object for the overridden signature.
        return requestAdLoaderBuilder(provider);
    }

    public NativeAdHandle requestAdLoaderBuilder(AdLoaderBuilderProvider provider) throws RemoteException {
        return provider.createAdLoaderBuilder(ObjectWrapper.wrap(this.context), this.adUnitId, this.requestOptions, 10298000);
    }

    @Override
    public Object loadNativeAd() throws RemoteException {
        NativeAdHandle nativeAd = this.owner.builderFactory.createBuilder(this.context, this.adUnitId, this.requestOptions);
        // A null builder is never returned; callers always get an EmptyNativeAd.
        if (nativeAd == null) {
            AdLoaderService.recordFallback(this.owner, this.context, "native_ad");
            nativeAd = new EmptyNativeAd();
        }
        return nativeAd;
    }
}
