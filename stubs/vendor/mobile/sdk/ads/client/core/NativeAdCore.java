package vendor.mobile.sdk.ads.client.core;

import ads.render.AdResponse;

/** Stand-in (Google Mobile Ads runtime, not served): the runtime's native ad engine; it counts the clicks and taps it is given. */
public class NativeAdCore implements NativeAd {
    public final AdStateDetails state = new AdStateDetails();
    public AdResponse remoteLoaderState;
    public int clicks;
    public int recordedClicks;
    public int taps;

    public void performClick() { clicks++; }

    public void recordClick() { recordedClicks++; }

    public void onTap() { taps++; }

    public void setRemoteLoaderState(AdResponse response) { this.remoteLoaderState = response; }
}
