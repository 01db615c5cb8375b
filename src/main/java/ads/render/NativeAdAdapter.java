/*
 * Exposes a native ad through a Binder stub: the two strings are returned as given, while clicks,
 * taps and the view are passed to the ad after casting it to NativeAdCore, so a NativeAd of any
 * other class throws ClassCastException on those calls.
 */
package ads.render;

import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;

import vendor.mobile.sdk.ads.client.core.AdStateDetails;
import vendor.mobile.sdk.ads.client.core.NativeAd;
import vendor.mobile.sdk.ads.client.core.NativeAdCore;
import com.google.android.gms.dynamic.IObjectWrapper;

@Keep
public final class NativeAdAdapter extends NativeAdDelegate.Stub {
    public final NativeAd nativeAd;
    public final String secondText;
    public final String firstText;

    public NativeAdAdapter(NativeAd nativeAd, String firstText, String secondText) {
        this.nativeAd = nativeAd;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public String getFirstText() {
        return this.firstText;
    }

    @Override
    public String getSecondText() {
        return this.secondText;
    }

    @Override
    public void performClick() {
        NativeAdCore nativeAdCore = (NativeAdCore) this.nativeAd;
        // The click is performed first and then recorded, both on the same core.
        nativeAdCore.performClick();
        nativeAdCore.recordClick();
    }

    @Override
    public void setView(IObjectWrapper engine) {
        // A null wrapper is ignored and the ad state stays untouched.
        if (engine != null) {
            NativeAd nativeAd = this.nativeAd;
            View view = ObjectWrapper.unwrap(engine);
            NativeAdCore nativeAdCore = (NativeAdCore) nativeAd;
            AdStateDetails stateDetails = nativeAdCore.state;
            // The unwrapped view is stored in the shared state details first; then a fresh
            // response holding only that state's slot info, with every other argument null,
            // becomes the remote loader state.
            stateDetails.view = view;
            nativeAdCore.setRemoteLoaderState(new AdResponse(stateDetails.slotInfo, null, null, null, null, null, null, null));
        }
    }

    @Override
    public void onTap() {
        ((NativeAdCore) this.nativeAd).onTap();
    }
}
