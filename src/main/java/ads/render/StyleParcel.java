package ads.render;

import com.google.android.gms.common.internal.safeparcel.zza;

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
}
