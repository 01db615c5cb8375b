package ads.render;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzc;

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
        int begin = zzc.zzaZ(out);
        for (int i = 0; i < 8; i++) {
            zzc.zzc(out, i + 2, values[i]);
        }
        zzc.zza(out, 10, fontFace, false);
        zzc.zzc(out, 11, values[8]);
        zzc.zza(out, 12, channel, false);
        zzc.zzc(out, 13, values[9]);
        zzc.zzc(out, 14, values[10]);
        zzc.zza(out, 15, query, false);
        zzc.zzJ(out, begin);
    }
}
