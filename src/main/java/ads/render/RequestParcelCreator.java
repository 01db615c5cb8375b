package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/** Reads a RequestParcel (field 3: the label; the request itself does not travel here). */
public class RequestParcelCreator implements Parcelable.Creator<RequestParcel> {
    @Override
    public RequestParcel createFromParcel(Parcel parcel) {
        int end = zzb.zzaY(parcel);
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            if (zzb.zzdc(header) == 3) {
                label = zzb.zzq(parcel, header);
            } else {
                zzb.zzb(parcel, header);
            }
        }
        return new RequestParcel(null, label);
    }

    @Override
    public RequestParcel[] newArray(int size) {
        return new RequestParcel[size];
    }
}
