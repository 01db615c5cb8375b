package ads.render;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.ArrayList;
import java.util.List;

import lib.vendor.mobile.ads.api.AdEngineRequest;

/** Stand-in (Google Mobile Ads runtime, not served): a NativeAppInstallAd over the remote ad. */
public class NativeAppInstallAdImpl extends NativeAppInstallAd {
    public final RemoteAppInstallAd a_4;
    public final List<NativeAdImage> b = new ArrayList<>();
    public final NativeAdImage c;
    public final AdEngineRequest d = new AdEngineRequest();

    public NativeAppInstallAdImpl(RemoteAppInstallAd remote) {
        this.a_4 = remote;
        NativeAdImage icon = null;
        try {
            for (Object image : remote.getImages()) {
                b.add(new NativeAdImage((ImageHandle) image));
            }
            icon = remote.getIcon() == null ? null : new NativeAdImage(remote.getIcon());
        } catch (RemoteException e) {
            AdLog.log("Failed to get images.", e);
        }
        this.c = icon;
    }

    @Override
    public Double b() {
        try {
            return a_4.b();
        } catch (RemoteException e) {
            return null;
        }
    }
}
