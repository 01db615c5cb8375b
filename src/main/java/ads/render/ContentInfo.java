package ads.render;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzc;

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
        int begin = zzc.zzaZ(out);
        zzc.zza(out, 2, text, false);
        zzc.zza(out, 3, otherText, false);
        zzc.zza(out, 4, flag);
        zzc.zza(out, 5, otherFlag);
        zzc.zzb(out, 6, list, false);
        zzc.zzJ(out, begin);
    }
}
