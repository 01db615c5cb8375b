/*
 * A Parcelable with one string, written through SafeParcelWriter as field 2 inside an object
 * header; CREATOR handles reading.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Keep
public class TextParcel extends zza {
    public static final Parcelable.Creator<TextParcel> CREATOR = new TextParcelCreator();
    public String text;

    public TextParcel(String str) {
        this.text = str;
    }

    @Override
    public void writeContents(Parcel out, int flags) {
        // begin marks where the header starts so finishObjectHeader can fill in the length; with
        // false, a null text is omitted rather than written.
        int begin = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, text, false);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
