package ads.render;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.zzag;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;

/** Collects an ad's signals (touches) and gives them encrypted. */
public class SignalCollector extends SignalTask {
    public final String key;
    public int touches;
    public MotionEvent lastTouch;

    public SignalCollector(AdvertisingIdHolder holder, String className, String methodName, zzag.zza signals, int n, int n2) {
        super(holder, className, methodName, signals, n, n2);
        this.key = className;
    }

    /** A collector for the given key (the encryption key of its signals). */
    public static SignalCollector create(String key, Context context, boolean b) {
        return new SignalCollector(new AdvertisingIdHolder(context), key, null, new zzag.zza(), 0, 0);
    }

    public void sample() throws IllegalAccessException, InvocationTargetException {
    }

    public void recordTouch(MotionEvent event) {
        touches++;
        lastTouch = event;
    }

    /** The click signals: the collected message with the touch count, encrypted under the key. */
    public String getClickSignals(Context context, byte[] extra) {
        return encode(touches);
    }

    /** The view signals: as the click signals. */
    public String getSignals(Context context, String extra, View view) {
        return encode(touches);
    }

    private String encode(long touches) {
        synchronized (signals) {
            signals.zzbt = touches;
            try {
                return CryptoUtils.encryptAndEncodeProto(signals, key, true);
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                return Integer.toString(7);
            }
        }
    }
}
