package ads.render;

import android.content.Context;

import com.google.android.gms.dynamic.zzf;

/** The dynamite creator of ad managers. */
public class AdManagerCreator extends zzf<Object> {
    public AdManagerCreator() {
        super("com.google.android.gms.ads.AdManagerCreatorImpl");
    }

    /** No dynamite module exists here: no manager is created. */
    public SearchManager buildSearchManager(Context context, AdInfo adSize, String query, Object adapter, int version) {
        return null;
    }
}
