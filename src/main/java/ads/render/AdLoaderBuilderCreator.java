package ads.render;

import android.content.Context;

import com.google.android.gms.dynamic.zzf;

/** The dynamite creator of native ad loader builders. */
public class AdLoaderBuilderCreator extends zzf<Object> {
    public AdLoaderBuilderCreator() {
        super("com.google.android.gms.ads.AdLoaderBuilderCreatorImpl");
    }

    /** No dynamite module exists here: no builder is created. */
    public NativeAdHandle createBuilder(Context context, String adUnitId, AdRequestParams options) {
        return null;
    }
}
