/*
 * Fills two timing fields of the shared signals proto with values from a static method called by
 * reflection on the holder's context.
 */
package ads.render;

import com.google.android.gms.internal.zzag;

import java.lang.reflect.InvocationTargetException;

public class CpuTimeSampler extends SignalCollector {

  public CpuTimeSampler(
      AdvertisingIdHolder advertisingIdHolder,
      String slotId,
      String processedLineIdContent,
      zzag.zza signalsProto,
      int instanceId,
      int format) {
    super(advertisingIdHolder, slotId, processedLineIdContent, signalsProto, instanceId, format);
  }

  @Override
  public void sample() throws IllegalAccessException, InvocationTargetException {
    // Both fields start at -1, so they stay -1 if the invoke throws.
    signals.zzbe = signals.zzbf = -1L;
    // The static method must return an int[] with at least two elements.
    int[] times = (int[]) method.invoke(null, holder.context);
    synchronized (this.signals) {
      this.signals.zzbe = (long) times[0];
      this.signals.zzbf = (long) times[1];
    }
  }
}
