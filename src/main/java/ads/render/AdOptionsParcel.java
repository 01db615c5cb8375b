/*
 * Holds native-ad options as immutable fields built from a NativeAdOptions input, and serializes
 * through the safe-parcel base class by handing its version to IntParcel.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import com.google.android.gms.ads.formats.NativeAdOptions;

@Keep
public class AdOptionsParcel extends zza {
    public static final Parcelable.Creator<AdOptionsParcel> CREATOR = new AdOptionsParcelCreator();
    public final int adsPerPage;
    public final int imageOrientation;
    public final boolean manualImpressions;
    public final boolean requestMultipleImages;
    public final int version;
    public final VideoOptions videoOptions;

    public AdOptionsParcel(NativeAdOptions adOptionsInput) {
        // Input from the public options type always maps to version 3; video options are reduced
        // to their start-muted flag and stay null when the input has none.
        this(3, adOptionsInput.manualImpressions, adOptionsInput.imageOrientation, adOptionsInput.requestMultipleImages, adOptionsInput.adsPerPage, adOptionsInput.videoOptions != null ? new VideoOptions(adOptionsInput.videoOptions.startMuted) : null);
    }

    public AdOptionsParcel(int version, boolean manualImpressions, int imageOrientation, boolean requestMultipleImages, int adsPerPage, VideoOptions videoOptions) {
        this.version = version;
        this.manualImpressions = manualImpressions;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adsPerPage = adsPerPage;
        this.videoOptions = videoOptions;
    }

    @Override
    public void writeContents(Parcel out, int flags) {
        // Only the version number is written here, inside IntParcel's one-field object header.
        new IntParcel(version).writeContents(out, flags);
    }
}
