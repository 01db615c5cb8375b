package ads.render;

import com.google.android.gms.dynamic.zzf;

/** The dynamite creator of in-app purchase managers. */
public class PurchaseManagerCreator extends zzf<Object> {
    public PurchaseManagerCreator() {
        super("com.google.android.gms.ads.InAppPurchaseManagerCreatorImpl");
    }
}
