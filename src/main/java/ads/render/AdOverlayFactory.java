package ads.render;

import android.app.Activity;

import com.google.android.gms.dynamic.zzf;

/** The dynamite creator of full-screen ad overlays. */
public class AdOverlayFactory extends zzf<Object> {
    public AdOverlayFactory() {
        super("com.google.android.gms.ads.AdOverlayCreatorImpl");
    }

    /** No dynamite module exists here: no overlay is created. */
    public AdOverlay create(Activity activity) {
        return null;
    }
}
