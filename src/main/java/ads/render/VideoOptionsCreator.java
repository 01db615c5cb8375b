package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/** Reads a VideoOptions parcel (field 2: start muted). */
public class VideoOptionsCreator implements Parcelable.Creator<VideoOptions> {
    @Override
    public VideoOptions createFromParcel(Parcel parcel) {
        int end = zzb.zzaY(parcel);
        boolean value = false;
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            if (zzb.zzdc(header) == 2) {
                value = zzb.zzc(parcel, header);
            } else {
                zzb.zzb(parcel, header);
            }
        }
        return new VideoOptions(value);
    }

    @Override
    public VideoOptions[] newArray(int size) {
        return new VideoOptions[size];
    }
}
