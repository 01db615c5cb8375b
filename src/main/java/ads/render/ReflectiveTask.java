/*
 * Reads one signal value through a reflected static method taking the context, caching it after
 * the first successful call.
 */
package ads.render;

import com.google.android.gms.internal.zzag;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveTask extends SignalTask {
    public long cachedValue = -1;

    public ReflectiveTask(AdvertisingIdHolder advertisingIdHolder, String className, String methodName, zzag.zza signals, int i, int j) {
        super(advertisingIdHolder, className, methodName, signals, i, j);
    }

    public void execute() throws IllegalAccessException, InvocationTargetException {
        // Reset first, so if invoke throws the signal stays at -1 and the next call retries the
        // reflection.
        this.signals.zzbl = -1;
        if (this.cachedValue == -1) {
            this.cachedValue = ((Integer) this.method.invoke(null, this.holder.context)).intValue();
        }
        synchronized (this.signals) {
            this.signals.zzbl = this.cachedValue;
        }
    }
}
