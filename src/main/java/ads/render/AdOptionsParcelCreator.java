package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/** Reads an AdOptionsParcel (field 1: the version). */
public class AdOptionsParcelCreator implements Parcelable.Creator<AdOptionsParcel> {
    @Override
    public AdOptionsParcel createFromParcel(Parcel parcel) {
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
        return new AdOptionsParcel(version, false, 0, false, 1, null);
    }

    @Override
    public AdOptionsParcel[] newArray(int size) {
        return new AdOptionsParcel[size];
    }
}
