package ads.render;

import android.content.Context;

/** The signal collection context under the name the cached task uses. */
public class SignalsContext extends AdvertisingIdHolder {
    public SignalsContext(Context context) {
        super(context);
    }
}
