/*
 * Signal task that invokes its reflective method with no receiver and no arguments, at most once
 * while the result stays non-null. It caches the Long in a static volatile field shared by every
 * instance and copies it into the signals object.
 */
package ads.render;

import com.google.android.gms.internal.zzag;

import java.lang.reflect.InvocationTargetException;

public class CachedValueTask extends SignalTask {
    public static final Object cacheLock = new Object();
    public static volatile Long cachedValue;

    public CachedValueTask(final SignalsContext parser, final String s, final String s2, final zzag.zza signals, final int n, final int n2) {
        super(parser, s, s2, signals, n, n2);
    }

    @Override
    public void collect() throws IllegalAccessException, InvocationTargetException {

    	// Double-checked locking: the volatile read skips the lock once a value is cached, and the
    	// inner check stops two threads from both invoking. A null return leaves the cache empty,
    	// so the next call invokes again; an exception from invoke propagates.
    	if(CachedValueTask.cachedValue == null){
    		synchronized(cacheLock){
    			if(CachedValueTask.cachedValue == null){
    				CachedValueTask.cachedValue = (Long) this.method.invoke((Object) null, new Object[0]);
    			}
    		}
    	}

        // The write holds the signals object's monitor, so it cannot interleave with other code
        // synchronized on that object.
        synchronized (this.signals) {
        	this.signals.zzbI = CachedValueTask.cachedValue;
        }
    }
}
