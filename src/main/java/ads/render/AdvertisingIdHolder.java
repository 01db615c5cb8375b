package ads.render;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.zzag;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The context of signal collection and its advertising id client. */
public class AdvertisingIdHolder {
    public final Context context;
    public AdvertisingIdClient advertisingIdClient;
    public zzag.zza info;
    public Future<?> infoTask;
    public boolean collectEnabled;

    public AdvertisingIdHolder(Context context) {
        this.context = context;
    }

    /** Starts the advertising id client in the background. */
    public void prefetch() {
        infoTask = Executors.newSingleThreadExecutor().submit(new AdvertisingIdFetcher(this));
    }
}
