package ads.render;

import com.google.android.gms.dynamic.zzf;

/** The dynamite creator of native ad view delegates. */
public class NativeAdViewCreator extends zzf<Object> {
    public NativeAdViewCreator() {
        super("com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl");
    }
}
