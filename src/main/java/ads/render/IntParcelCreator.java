/*
 * Rebuilds an IntParcel from a safe parcel by walking its fields up to the end the header gives.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads an IntParcel (field 1: the version). */
public class IntParcelCreator implements Parcelable.Creator<IntParcel> {
    @Override
    public IntParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is absent.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else {
                // Any other field id is skipped by its size, so a parcel with extra fields still
                // reads; if field 1 appears twice, the last value wins.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        return new IntParcel(version);
    }

    @Override
    public IntParcel[] newArray(int size) {
        return new IntParcel[size];
    }
}
