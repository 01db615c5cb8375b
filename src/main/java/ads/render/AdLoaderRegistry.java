package ads.render;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** The runtime's core services: the classes whose loadAd starts a request, the UI thread check and the device id. */
public class AdLoaderRegistry {
    public static final String loaderClassName1 = "com.google.android.gms.ads.internal.ClientApi";
    public static final String loaderClassName2 = "com.google.android.gms.ads.AdView";
    public static final String loaderClassName3 = "com.google.android.gms.ads.InterstitialAd";
    public static final String loaderClassName4 = "com.google.android.gms.ads.AdLoader";
    public static final String loaderClassName5 = "com.google.android.gms.ads.BaseAdView";
    public static final String loaderClassName6 = "ads.render.InterstitialAdState";

    public boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The device id a publisher lists as a test device: the MD5 of the Android id ("emulator" without one), in upper-case hex. */
    public String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((androidId == null ? "emulator" : androidId).getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
