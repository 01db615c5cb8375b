/*
 * Rebuilds an AdOptionsParcel: IntParcelCreator reads the version from the parcel, and the other
 * five constructor arguments are fixed values.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an AdOptionsParcel (field 1: the version). */
public class AdOptionsParcelCreator implements Parcelable.Creator<AdOptionsParcel> {
    @Override
    public AdOptionsParcel createFromParcel(Parcel parcel) {
        return new AdOptionsParcel(new IntParcelCreator().createFromParcel(parcel).version, false, 0, false, 1, null);
    }

    @Override
    public AdOptionsParcel[] newArray(int size) {
        return new AdOptionsParcel[size];
    }
}
