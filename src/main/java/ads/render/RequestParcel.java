/*
 * Carries an ad load request and a label that can be sent through a parcel. writeContents writes
 * only the label, as field 3, so the request object itself is not written.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Keep
public final class RequestParcel extends zza {

	/**
	 * Reading back is done by RequestParcelCreator, set once when the class is loaded.
	 */
	public static final Parcelable.Creator<RequestParcel> CREATOR;

	static {
		CREATOR = new RequestParcelCreator();
	}

	public final AdLoadRequest request;
	public final String label;

	public RequestParcel(final AdLoadRequest request, final String label) {
		this.request = request;
		this.label = label;
	}

	@Override
	public void writeContents(Parcel out, int flags) {
		// finishObjectHeader fills in the size slot reserved by beginObjectHeader, so every field
		// write must come between these two calls.
		int begin = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeString(out, 3, label, false);
		SafeParcelWriter.finishObjectHeader(out, begin);
	}
}
