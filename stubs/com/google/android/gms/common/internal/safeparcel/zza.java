package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/** Old short name of the served AbstractSafeParcelable; a parcel writes its fields in writeContents. */
public abstract class zza extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel out, int flags) {
        writeContents(out, flags);
    }

    public void writeContents(Parcel out, int flags) {
    }
}
