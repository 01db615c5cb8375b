package vendor.ads.sdk.client.api.formats;

import ads.render.LoadedAd;

/** Stand-in (Google Mobile Ads runtime, not served): the public listener of a loaded ad. */
public interface AdLoadedListener {
    void onAdLoaded(LoadedAd ad);
}
