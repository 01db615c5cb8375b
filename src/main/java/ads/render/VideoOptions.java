/*
 * Parcelable holder for a single boolean video option. Its static CREATOR supplies the
 * VideoOptionsCreator used to rebuild it.
 */
package ads.render;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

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
}
