/*
 * Rebuilds a ContentInfo from a safe-parcel stream: it reads the object header to get the end
 * position, walks tagged fields until that position, then checks that reading stopped exactly
 * there.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;


public class ContentInfoCreator implements Parcelable.Creator<ContentInfo> {
    @Override
    public ContentInfo[] newArray(int size) {
        return new ContentInfo[size];
    }

    public ContentInfo readFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        String otherText = null;
        ArrayList list = null;
        // Absent fields keep these defaults: null for both strings and the list, false for both
        // flags.
        boolean flag = false;
        boolean otherFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id, not by order; ids 2 and 3 are strings, 4 and 5 booleans, 6
            // a string list, and any other id, including 1, is skipped past using its header.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    otherText = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    otherFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    list = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Ending past end means a field overran the object's declared size, which is reported as a
        // parse error instead of returning partial data.
        if (parcel.dataPosition() == end) {
            return new ContentInfo(text, otherText, flag, otherFlag, list);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public ContentInfo createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }
}
