/*
 * Rebuilds VersionInfo objects from a safe-parcel. readConfig reads the object header to learn
 * where the object ends, walks field headers up to that point, keeps fields 2 to 6 by id and skips
 * any other id. It then builds the object from what it read, and createFromParcel simply delegates
 * to it.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public VersionInfo[] newArray(final int n) {
        return new VersionInfo[n];
    }

    public VersionInfo readConfig(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: a null name, zero major and minor
        // versions, and false for both flags.
        String versionName = null;
        int majorVersion = 0;
        int minorVersion = 0;
        boolean isClientBuild = false;
        boolean isExact = false;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    versionName = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    majorVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    minorVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    isClientBuild = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    isExact = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Ending past the declared end means a field's size ran beyond the object's bounds, so the
        // parcel is rejected instead of returning a partly read object.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new VersionInfo(versionName, majorVersion, minorVersion, isClientBuild, isExact);
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        return readConfig(parcel);
    }
}
