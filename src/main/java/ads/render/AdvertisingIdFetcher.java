/*
 * As a Runnable, creates and starts an advertising-ID client for a holder, only when the holder
 * has a context and no client yet, and records null when Play services are missing or I/O fails.
 */
package ads.render;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class AdvertisingIdFetcher implements Runnable {
    public final AdvertisingIdHolder target;

    @Override
    public void run() {
        try {
            AdvertisingIdHolder target = this.target;
            try {
                if (target.advertisingIdClient == null && target.context != null) {
                    AdvertisingIdClient client = new AdvertisingIdClient(target.context);
                    client.start();
                    // Assigned only after start returns, so a failing start never leaves a
                    // half-started client in the holder.
                    target.advertisingIdClient = client;
                }
            } catch (GooglePlayServicesNotAvailableException | IOException e) {
                target.advertisingIdClient = null;
            }
        } catch (Throwable thrown) {
            // The throw keyword satisfies flow analysis; rethrow itself throws, so any other
            // failure, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    public AdvertisingIdFetcher(AdvertisingIdHolder advertisingIdHolder) {
        this.target = advertisingIdHolder;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
