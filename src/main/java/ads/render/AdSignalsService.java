/*
 * Serves the calls of a signal binder interface by unwrapping their object-wrapped arguments and
 * passing them to a signal collector and to a URL matcher built from that collector. An ad-id
 * collector exists only when the constructor flag is false. After setAdvertisingIdInfo succeeds,
 * it adds its signals to the next click-signal request, and the infoSet flag is cleared after that
 * single use. The URL methods read or set the host, path and domain list held by the matcher, and
 * touch events go to the matcher's tracker.
 */
package ads.render;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

@Keep
public final class AdSignalsService extends SignalService.Stub {
    public final SignalCollector signalsConfig;
	public final AdIdSignalCollector infoStore;
    public final AdSignals urlMatcher;
	public boolean infoSet = false;

    public AdSignalsService(final String configName, final Context context, final boolean b) {
        this.signalsConfig = SignalCollector.create(configName, context, b);
        this.urlMatcher = new AdSignals(this.signalsConfig);
		// With the flag true there is no ad-id store, so setAdvertisingIdInfo returns false and
		// click signals are never combined.
		this.infoStore = b ? null : AdIdSignalCollector.forContext(context);
    }

    @Override
    public boolean setAdvertisingIdInfo(final String s, final boolean b) {
		if (this.infoStore == null) {
			return false;
		}
		this.infoStore.advertisingIdInfo = new AdvertisingIdClient.Info(s, b);
		this.infoSet = true;
		return true;
	}

    @Override
    public IObjectWrapper signClickUri(final IObjectWrapper uriWrapper, final IObjectWrapper contextWrapper) {
        return this.resolveClick(uriWrapper, contextWrapper, false);
    }

    @Override
    public String getClickSignals(final IObjectWrapper contextWrapper, final byte[] array) {
        final Context context = ObjectWrapper.unwrap(contextWrapper);
        final String data = this.signalsConfig.getClickSignals(context, array);
		// The merge happens once per successful setAdvertisingIdInfo. Resetting infoSet here makes
		// the next call return the plain collector output again, until a new id is set.
		if (this.infoStore != null && this.infoSet) {
			final String adIdSignals = this.infoStore.getClickSignals(context, array);
			// The collector output and the ad-id signals are joined through
			// CryptoUtils.encryptString, and the result replaces the plain output.
			final String combined = CryptoUtils.encryptString(data, adIdSignals, true);
			this.infoSet = false;
			return combined;
		}
        return data;
    }

    @Override
    public String getSignals(final IObjectWrapper contextWrapper, final String s) {
        return this.signalsConfig.getSignals((Context) ObjectWrapper.unwrap(contextWrapper), s, null);
    }

    @Override
    public IObjectWrapper signViewUri(final IObjectWrapper uriWrapper, final IObjectWrapper contextWrapper) {
        return this.resolveClick(uriWrapper, contextWrapper, true);
    }

    @Override
    public void setAdUrl(final String host, final String path) {
        this.urlMatcher.adHost = host;
        this.urlMatcher.adPath = path;
    }

    @Override
    public boolean isAdUri(final IObjectWrapper uriWrapper) {
        return this.urlMatcher.isAdUri((Uri) ObjectWrapper.unwrap(uriWrapper));
    }

    @Override
    public void setAdDomains(final String s) {
        // Splits on commas without trimming, so "a.com, b.com" yields "a.com" and " b.com" with a
        // leading space; a null argument throws.
        this.urlMatcher.adDomains = s.split(",");
    }

    @Override
    public boolean matchesAdUrl(final IObjectWrapper uriWrapper) {
        final Uri uri = ObjectWrapper.unwrap(uriWrapper);
        // A null wrapped value is rejected outright. A URI with no host or path instead reaches
        // the catch below and yields false.
        if (uri == null) {
            throw new NullPointerException();
        }
        boolean matches = false;
        try {
            if (uri.getHost().equals(this.urlMatcher.adHost) && uri.getPath().equals(this.urlMatcher.adPath)) {
                matches = true;
            }
        } catch (NullPointerException e) {
            // A missing host or path is no match.
        }
        return matches;
    }

    @Override
    public void onTouch(final IObjectWrapper eventWrapper) {
        this.urlMatcher.touchTracker.recordTouch((MotionEvent) ObjectWrapper.unwrap(eventWrapper));
    }

    /**
     * The flag picks view signing when true and click signing when false. A SignalsException from
     * either path becomes a null result instead of propagating.
     */
    public final IObjectWrapper resolveClick(final IObjectWrapper uriWrapper, final IObjectWrapper contextWrapper, final boolean b) {
        try {
            final Uri uri = ObjectWrapper.unwrap(uriWrapper);
            final Context context = ObjectWrapper.unwrap(contextWrapper);
            final Uri resolveUri = b ? this.urlMatcher.signUriWithView(uri, context, null, false, null) : this.urlMatcher.signUri(uri, context, null);
            return ObjectWrapper.wrap(resolveUri);
        } catch (SignalsException e) {
            return null;
        }
    }

    @Override
    public String getContextSignals(final IObjectWrapper contextWrapper) {
        // Acts as a click-signal request with no byte payload, so it also uses up a pending ad-id
        // merge.
        return this.getClickSignals(contextWrapper, (byte[]) null);
    }

    @Override
    public String getSignalsType() {
        return "ms";
    }
}
