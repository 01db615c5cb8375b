/*
 * Wraps an AdInfo so it can be written to a Parcel in the SafeParcel layout. The constructor
 * copies every AdInfo field into the superclass, and writeContents writes them under numbered
 * field ids. Each nested alternative becomes another ParcelableAdParams, so the same layout
 * applies recursively.
 */
package ads.render;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeString(out, 2, super.label, false);
    SafeParcelWriter.writeInt(out, 3, super.height);
    SafeParcelWriter.writeInt(out, 4, super.heightPixels);
    SafeParcelWriter.writeBoolean(out, 5, super.fullScreen);
    SafeParcelWriter.writeInt(out, 6, super.width);
    SafeParcelWriter.writeInt(out, 7, super.widthPixels);
    // Each alternative is wrapped because writeTypedArray writes Parcelable elements, and entries
    // must be non-null because the constructor reads their fields. A null array is passed on as
    // null, and with writeNull false the field is left out.
    ParcelableAdParams[] alternatives = null;
    if (super.alternatives != null) {
      alternatives = new ParcelableAdParams[super.alternatives.length];
      for (int i = 0; i < alternatives.length; i++) {
        alternatives[i] = new ParcelableAdParams(super.alternatives[i]);
      }
    }
    SafeParcelWriter.writeTypedArray(out, 8, alternatives, flags, false);
    SafeParcelWriter.writeBoolean(out, 9, super.nativeLayout);
    SafeParcelWriter.writeBoolean(out, 10, super.fluidLayout);
    SafeParcelWriter.writeBoolean(out, 11, super.customLayout);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
