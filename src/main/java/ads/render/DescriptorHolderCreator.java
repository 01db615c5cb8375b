/*
 * Rebuilds a DescriptorHolder from a SafeParcel-encoded Parcel by walking field headers up to the
 * object's end offset, keeping field 2 as a ParcelFileDescriptor and skipping any other field.
 */
package ads.render;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public class DescriptorHolderCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return new DescriptorHolder[size];
    }

    public DescriptorHolder createHolder(Parcel parcel) {
        // The end offset bounds the reading.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            // Each header carries a field id and a size; fields with other ids are passed over by
            // their size.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping exactly at end shows that no field ran past the object; a parcel without field
        // 2 still succeeds and yields a holder with a null descriptor.
        if (parcel.dataPosition() == end) {
            return new DescriptorHolder(parcelFileDescriptor);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createHolder(parcel);
    }
}
