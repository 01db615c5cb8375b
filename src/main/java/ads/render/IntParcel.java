/*
 * Wraps one int, the version, as a safe parcel; CREATOR supplies the reading side.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Keep
public class IntParcel extends zza {
    public static final Parcelable.Creator<IntParcel> CREATOR = new IntParcelCreator();
    public final int version;

    public IntParcel(int version) {
        this.version = version;
    }

    @Override
    public void writeContents(Parcel out, int flags) {
        // The returned header position lets finishObjectHeader fill in the object's size once
        // field 1 is written.
        int begin = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
