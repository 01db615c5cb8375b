package ads.render;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.internal.safeparcel.zza;

/** A parcel holding a file descriptor. */
public class DescriptorHolder extends zza {
    public final ParcelFileDescriptor descriptor;

    public DescriptorHolder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
