package ads.render;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

import q1.e.a.a.a;

public class DescriptorHolderCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return new DescriptorHolder[size];
    }

    public DescriptorHolder createHolder(Parcel parcel) {
        // zzaY's result is the end bound for reading.
        int zzaY = zzb.zzaY(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        // Field 2 holds the descriptor, and every other field is skipped. If field 2 is absent,
        // the holder gets null. If it repeats, the last one wins.
        while (parcel.dataPosition() < zzaY) {
            int zzaX = zzb.zzaX(parcel);
            switch (zzb.zzdc(zzaX)) {
                case 2:
                    parcelFileDescriptor = (ParcelFileDescriptor) zzb.zza(parcel, zzaX, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    zzb.zzb(parcel, zzaX);
                    break;
            }
        }
        // Reading must stop exactly at the bound. Anything else throws, with the bound in the
        // message.
        if (parcel.dataPosition() == zzaY) {
            return new DescriptorHolder(parcelFileDescriptor);
        }
        throw new zzb.zza(a.a(37, "Overread allowed size end=", zzaY), parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createHolder(parcel);
    }
}
