/*
 * Looks up a method by class name and method name through reflection when the task is built. It
 * holds that method with the advertising id holder and the signals message that collectors write
 * into; collect and loadConfig have empty bodies here.
 */
package ads.render;

import com.google.android.gms.internal.zzag;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A signal collected by calling a named static method into the signals message. */
public class SignalTask {
    public final AdvertisingIdHolder holder;
    public final zzag.zza signals;
    public final Method method;
    public final Method signalMethod;

    public SignalTask(AdvertisingIdHolder holder, String className, String methodName, zzag.zza signals, int n, int n2) {
        this.holder = holder;
        this.signals = signals;
        Method found = null;
        // A null class or method name skips the lookup and leaves both method fields null, as
        // SignalCollector.create does.
        if (className != null && methodName != null) {
            for (Method m : loadClass(className).getDeclaredMethods()) {
                if (m.getName().equals(methodName)) {
                    found = m;
                }
            }
        }
        this.method = found;
        this.signalMethod = found;
    }

    /**
     * An unknown class name yields Object.class instead of throwing, so the search then runs over
     * Object's own methods.
     */
    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return Object.class;
        }
    }

    public void collect() throws IllegalAccessException, InvocationTargetException {
    }

    public void loadConfig() throws IllegalAccessException, InvocationTargetException {
    }
}
