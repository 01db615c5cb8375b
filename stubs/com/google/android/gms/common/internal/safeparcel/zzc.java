package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Old short names of the served SafeParcelWriter. */
public final class zzc {
    public static int zzaZ(Parcel out) { return SafeParcelWriter.beginObjectHeader(out); }
    public static void zza(Parcel out, int id, String value, boolean writeNull) { SafeParcelWriter.writeString(out, id, value, writeNull); }
    public static void zzc(Parcel out, int id, int value) { SafeParcelWriter.writeInt(out, id, value); }
    public static void zza(Parcel out, int id, boolean value) { SafeParcelWriter.writeBoolean(out, id, value); }
    public static void zzb(Parcel out, int id, List<String> value, boolean writeNull) { SafeParcelWriter.writeStringList(out, id, value, writeNull); }
    public static void zza(Parcel out, int id, Parcelable value, int flags, boolean writeNull) { SafeParcelWriter.writeParcelable(out, id, value, flags, writeNull); }
    public static <T extends Parcelable> void zza(Parcel out, int id, T[] value, int flags, boolean writeNull) { SafeParcelWriter.writeTypedArray(out, id, value, flags, writeNull); }
    public static void zzJ(Parcel out, int begin) { SafeParcelWriter.finishObjectHeader(out, begin); }
}
