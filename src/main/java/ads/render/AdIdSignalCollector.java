package ads.render;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.zzag;

/** The signal collector that also carries the advertising id the host set. */
public class AdIdSignalCollector extends SignalCollector {
    public AdvertisingIdClient.Info advertisingIdInfo;

    public AdIdSignalCollector(Context context) {
        super(new AdvertisingIdHolder(context), null, null, new zzag.zza(), 0, 0);
    }

    public static AdIdSignalCollector forContext(Context context) {
        return new AdIdSignalCollector(context);
    }
}
