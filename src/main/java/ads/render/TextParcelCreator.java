package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/** Reads a TextParcel (field 2: the text). */
public class TextParcelCreator implements Parcelable.Creator<TextParcel> {
    @Override
    public TextParcel createFromParcel(Parcel parcel) {
        int end = zzb.zzaY(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            if (zzb.zzdc(header) == 2) {
                text = zzb.zzq(parcel, header);
            } else {
                zzb.zzb(parcel, header);
            }
        }
        return new TextParcel(text);
    }

    @Override
    public TextParcel[] newArray(int size) {
        return new TextParcel[size];
    }
}
