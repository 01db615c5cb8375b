package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/** Reads an IntParcel (field 1: the version). */
public class IntParcelCreator implements Parcelable.Creator<IntParcel> {
    @Override
    public IntParcel createFromParcel(Parcel parcel) {
        int end = zzb.zzaY(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            if (zzb.zzdc(header) == 1) {
                version = zzb.zzg(parcel, header);
            } else {
                zzb.zzb(parcel, header);
            }
        }
        return new IntParcel(version);
    }

    @Override
    public IntParcel[] newArray(int size) {
        return new IntParcel[size];
    }
}
