/*
 * Passes a fully qualified implementation class name to the zzf superclass constructor.
 */
package ads.render;

import com.google.android.gms.dynamic.zzf;

@Keep
public class MobileAdsSettingsManagerCreator extends zzf<Object> {
    public MobileAdsSettingsManagerCreator() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }
}
