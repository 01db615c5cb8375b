/*
 * Rebuilds VideoOptions from a safe-parcel object: field 2 is the start-muted flag and other
 * fields are skipped. A parcel without field 2 gives false.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a VideoOptions parcel (field 2: start muted). */
public class VideoOptionsCreator implements Parcelable.Creator<VideoOptions> {
    @Override
    public VideoOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean value = false;
        // Reading stops at the end offset from the header, so fields after this object are left
        // for the caller.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                // A repeated field 2 overwrites the earlier value.
                value = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        return new VideoOptions(value);
    }

    @Override
    public VideoOptions[] newArray(int size) {
        return new VideoOptions[size];
    }
}
