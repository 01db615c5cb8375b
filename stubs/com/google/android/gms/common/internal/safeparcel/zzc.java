package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/** Old short names of the served SafeParcelWriter. */
public final class zzc {
    public static int zzaZ(Parcel out) { return SafeParcelWriter.beginObjectHeader(out); }
    public static void zza(Parcel out, int id, String value, boolean writeNull) { SafeParcelWriter.writeString(out, id, value, writeNull); }
    public static void zzc(Parcel out, int id, int value) { SafeParcelWriter.writeInt(out, id, value); }
    public static void zzJ(Parcel out, int begin) { SafeParcelWriter.finishObjectHeader(out, begin); }
}
