/*
 * Rebuilds a TextParcel from a safe-parcel object by walking its fields up to the object's end.
 * Field 2 gives the text, any other id is skipped, and with no field 2 the text stays null.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a TextParcel (field 2: the text). */
public class TextParcelCreator implements Parcelable.Creator<TextParcel> {
    @Override
    public TextParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 2 appears twice, the later value wins.
            if (SafeParcelReader.getFieldId(header) == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        return new TextParcel(text);
    }

    @Override
    public TextParcel[] newArray(int size) {
        return new TextParcel[size];
    }
}
