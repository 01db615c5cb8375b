/*
 * Adapts a NativeAd to NativeAdBase. The constructor reads images and icon once and keeps them in
 * fields, while star rating and engine are fetched from nativeAd on every call. Each
 * RemoteException is logged and turned into an empty list or null instead of being thrown.
 */
package ads.render;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import lib.vendor.mobile.ads.api.AdEngineRequest;
import lib.vendor.mobile.ads.api.nativead.NativeAdBase;
import lib.vendor.mobile.ads.api.nativead.NativeAdImages;
import com.google.android.gms.dynamic.IObjectWrapper;

@Keep
public class NativeAdWrapper extends NativeAdBase {
    public final List<NativeAdImages.ImageListener> images;
    public final NativeAdImage icon;

    public final NativeAd nativeAd;
    public final AdEngineRequest adEngineRequest = new AdEngineRequest();

    public NativeAdWrapper(NativeAd nativeAd) {
        List images;
        NativeAdImage iconImage = null;
        this.images = new ArrayList<>();
        this.nativeAd = nativeAd;
        // A RemoteException partway through the loop keeps the images already added. Entries that
        // are not IBinder, or whose handle is null, are skipped, so three entries with one
        // non-binder give two images.
        try {
            images = nativeAd.getImages();
            if (images != null) {
                for (Object image : images) {
                    ImageHandle imageHandle;
                    if (image instanceof IBinder) {
                        imageHandle = ImageHandle.Stub.asInterface((IBinder) image);
                    } else {
                        imageHandle = null;
                    }
                    if (imageHandle != null) {
                        this.images.add(new NativeAdImage(imageHandle));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.log("Failed to get image.", e);
        }
        // A separate try means an icon failure does not discard images; icon stays null when
        // absent or on failure.
        try {
            ImageHandle nativeAdImageParcel = this.nativeAd.getIcon();
            if (nativeAdImageParcel != null) {
                iconImage = new NativeAdImage(nativeAdImageParcel);
            }
        } catch (RemoteException e2) {
            AdLog.log("Failed to get icon.", e2);
        }
        this.icon = iconImage;
    }

    @Override
    public Double getStarRating() {
        Double d = null;
        try {
            double starRating = this.nativeAd.getStarRating();
            // The value -1.0 is read as no rating and yields null; 4.5 is returned boxed as 4.5.
            if (starRating != -1.0d) {
                d = starRating;
            }
            return d;
        } catch (RemoteException e) {
            AdLog.log("Failed to get star rating.", e);
            return null;
        }
    }

    @Override
    public Object getEngine() {
        IObjectWrapper adEngine;
        try {
            adEngine = this.nativeAd.getAdEngine();
        } catch (RemoteException e) {
            AdLog.log("Failed to retrieve native ad engine.", e);
            adEngine = null;
        }
        // Null here means either no engine or a failed remote call.
        return adEngine;
    }
}
