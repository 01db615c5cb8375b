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
    int begin = zzc.zzaZ(out);
    zzc.zza(out, 2, super.label, false);
    zzc.zzc(out, 3, super.height);
    zzc.zzc(out, 4, super.heightPixels);
    zzc.zza(out, 5, super.fullScreen);
    zzc.zzc(out, 6, super.width);
    zzc.zzc(out, 7, super.widthPixels);
    ParcelableAdParams[] alternatives = null;
    if (super.alternatives != null) {
      alternatives = new ParcelableAdParams[super.alternatives.length];
      for (int i = 0; i < alternatives.length; i++) {
        alternatives[i] = new ParcelableAdParams(super.alternatives[i]);
      }
    }
    zzc.zza(out, 8, alternatives, flags, false);
    zzc.zza(out, 9, super.nativeLayout);
    zzc.zza(out, 10, super.fluidLayout);
    zzc.zza(out, 11, super.customLayout);
    zzc.zzJ(out, begin);
  }
}
