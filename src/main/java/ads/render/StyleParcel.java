/*
 * Carries a search ad request's style as eleven ints, a font face, a channel and a query, and
 * writes them into a safe-parcel object as numbered fields.
 */
package ads.render;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The style of a search ad request. */
public class StyleParcel extends zza {
    public final int[] values;
    public final String query;
    public final String fontFace;
    public final String channel;

    public StyleParcel(int backgroundColor, int backgroundGradientBottom, int backgroundGradientTop, int borderColor, int borderThickness, int borderType, int callButtonColor, int descriptionTextColor, String fontFace, int headerTextColor, String channel, int headerTextSize, int descriptionTextSize, String query) {
        this.values = new int[] {backgroundColor, backgroundGradientBottom, backgroundGradientTop, borderColor, borderThickness, borderType, callButtonColor, descriptionTextColor, headerTextColor, headerTextSize, descriptionTextSize};
        this.fontFace = fontFace;
        this.channel = channel;
        this.query = query;
    }

    @Override
    public void writeContents(Parcel out, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(out);
        // The first eight values go to field ids 2 to 9, so values[0], the background color, is
        // field 2 and values[7], the description text color, is field 9.
        for (int i = 0; i < 8; i++) {
            SafeParcelWriter.writeInt(out, i + 2, values[i]);
        }
        // Field ids interleave the strings: 10 font face, 11 header text color, 12 channel, 13 and
        // 14 the two text sizes, 15 the query; with false a null string is left out.
        SafeParcelWriter.writeString(out, 10, fontFace, false);
        SafeParcelWriter.writeInt(out, 11, values[8]);
        SafeParcelWriter.writeString(out, 12, channel, false);
        SafeParcelWriter.writeInt(out, 13, values[9]);
        SafeParcelWriter.writeInt(out, 14, values[10]);
        SafeParcelWriter.writeString(out, 15, query, false);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
