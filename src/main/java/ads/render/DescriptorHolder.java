/*
 * Wraps one file descriptor so it can cross a binder as safe parcel field 2.
 */
package ads.render;

import android.os.ParcelFileDescriptor;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A parcel holding a file descriptor. */
public class DescriptorHolder extends zza {
    public final ParcelFileDescriptor descriptor;

    public DescriptorHolder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public void writeContents(Parcel out, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(out);
        // The caller's flags pass through: with PARCELABLE_WRITE_RETURN_VALUE set,
        // ParcelFileDescriptor closes itself once written. A null descriptor is left out.
        SafeParcelWriter.writeParcelable(out, 2, descriptor, flags, false);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
