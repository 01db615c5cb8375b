/*
 * Parcelable holding a single version int, unparcelled through the IntParcelCreator assigned to
 * CREATOR.
 */
package ads.render;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

@Keep
public class IntParcel extends zza {
    public static final Parcelable.Creator<IntParcel> CREATOR = new IntParcelCreator();
    public final int version;

    public IntParcel(int version) {
        this.version = version;
    }
}
