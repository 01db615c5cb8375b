package ads.render;

import com.google.android.gms.common.internal.safeparcel.zza;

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
}
