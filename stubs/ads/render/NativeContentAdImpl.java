package ads.render;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

import lib.vendor.mobile.ads.api.AdEngineRequest;

/** Stand-in (Google Mobile Ads runtime, not served): a NativeContentAd over the remote ad. */
public class NativeContentAdImpl extends NativeContentAd {
    public final RemoteAppInstallAd a_4;
    public final List<NativeAdImage> b = new ArrayList<>();
    public final NativeAdImage c;
    public final AdEngineRequest d = new AdEngineRequest();

    public NativeContentAdImpl(RemoteAppInstallAd remote) {
        this.a_4 = remote;
        NativeAdImage logo = null;
        try {
            for (Object image : remote.getImages()) {
                b.add(new NativeAdImage((ImageHandle) image));
            }
            logo = remote.getIcon() == null ? null : new NativeAdImage(remote.getIcon());
        } catch (RemoteException e) {
            AdLog.log("Failed to get images.", e);
        }
        this.c = logo;
    }
}
