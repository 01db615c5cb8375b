/*
 * Wraps one boolean option and writes it as safe-parcel field 2 inside an object header. The
 * static CREATOR handles reading it back.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Keep
public class VideoOptions extends zza {

	public static final Parcelable.Creator<VideoOptions> CREATOR;
	static {
		CREATOR = new VideoOptionsCreator();
	}

	public final boolean value;

	public VideoOptions(final boolean value) {
		this.value = value;
	}

	@Override
	public void writeContents(Parcel out, int flags) {
		// The begin and finish header calls must bracket the field write so the size recorded in
		// the header covers it.
		int begin = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeBoolean(out, 2, value);
		SafeParcelWriter.finishObjectHeader(out, begin);
	}
}
