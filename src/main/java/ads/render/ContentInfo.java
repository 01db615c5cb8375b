/*
 * Carries two strings, two booleans and a string list, and writes them as a safe parcel under
 * field ids 2 to 6. A reader must map the same ids to the same fields.
 */
package ads.render;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** Content information parcel. */
public class ContentInfo extends zza {
    public final String text;
    public final String otherText;
    public final boolean flag;
    public final boolean otherFlag;
    public final List<String> list;

    public ContentInfo(String text, String otherText, boolean flag, boolean otherFlag, List<String> list) {
        this.text = text;
        this.otherText = otherText;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.list = list;
    }

    @Override
    public void writeContents(Parcel out, int flags) {
        // beginObjectHeader returns the position whose size finishObjectHeader later fills in, so
        // the two calls must bracket every field write.
        int begin = SafeParcelWriter.beginObjectHeader(out);
        // Passing false means a null string or list is left out rather than written as null, and a
        // reader keeps its default for that id.
        SafeParcelWriter.writeString(out, 2, text, false);
        SafeParcelWriter.writeString(out, 3, otherText, false);
        SafeParcelWriter.writeBoolean(out, 4, flag);
        SafeParcelWriter.writeBoolean(out, 5, otherFlag);
        SafeParcelWriter.writeStringList(out, 6, list, false);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
