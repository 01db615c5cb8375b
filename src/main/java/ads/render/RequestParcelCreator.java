/*
 * Rebuilds a RequestParcel from a safe parcel, keeping only its label.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a RequestParcel (field 3: the label; the request itself does not travel here). */
public class RequestParcelCreator implements Parcelable.Creator<RequestParcel> {
    @Override
    public RequestParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 3 is absent.
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 3) {
                label = SafeParcelReader.createString(parcel, header);
            } else {
                // Other fields are skipped by their sizes; if field 3 appears more than once, the
                // last label wins.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The request slot is always null, so the result carries the label alone.
        return new RequestParcel(null, label);
    }

    @Override
    public RequestParcel[] newArray(int size) {
        return new RequestParcel[size];
    }
}
