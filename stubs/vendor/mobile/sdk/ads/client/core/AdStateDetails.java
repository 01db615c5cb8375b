package vendor.mobile.sdk.ads.client.core;

import android.view.View;

import ads.render.AdResponse;

/** Stand-in (Google Mobile Ads runtime, not served): the view and request of a native ad. */
public class AdStateDetails {
    public View view;
    public AdResponse.AdResponseParams slotInfo;
}
