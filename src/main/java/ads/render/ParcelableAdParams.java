/*
 * Copies every AdInfo field into a new instance. writeContents serializes only label, height and
 * width, under field ids 2, 3 and 6, so the other copied fields are not written.
 */
package ads.render;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zzc;

/**
 * A parcelable class that stores {@link AdInfo} content.
 */
@Keep
public class ParcelableAdParams extends AdInfo {

  public ParcelableAdParams(AdInfo adParams) {
    super(
        adParams.label,
        adParams.height,
        adParams.heightPixels,
        adParams.fullScreen,
        adParams.width,
        adParams.widthPixels,
        adParams.alternatives,
        adParams.nativeLayout,
        adParams.fluidLayout,
        adParams.customLayout);
    }

  @Override
  public void writeContents(Parcel out, int flags) {
    // The value from zzaZ is handed back to zzJ after the fields are written, so the two calls
    // must bracket the writes.
    int begin = zzc.zzaZ(out);
    zzc.zza(out, 2, super.label, false);
    zzc.zzc(out, 3, super.height);
    zzc.zzc(out, 6, super.width);
    zzc.zzJ(out, begin);
  }
}
