/*
 * Parcelable carrier for one mutable string, rebuilt from parcels by the TextParcelCreator held in
 * CREATOR.
 */
package ads.render;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

@Keep
public class TextParcel extends zza {
    public static final Parcelable.Creator<TextParcel> CREATOR = new TextParcelCreator();
    public String text;

    public TextParcel(String str) {
        this.text = str;
    }
}
