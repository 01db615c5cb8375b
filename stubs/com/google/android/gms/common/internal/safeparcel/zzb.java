package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Old short names of the served SafeParcelReader. */
public final class zzb {
    public static int zzaY(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }
    public static int zzaX(Parcel p) { return SafeParcelReader.readHeader(p); }
    public static int zzdc(int header) { return SafeParcelReader.getFieldId(header); }
    public static String zzq(Parcel p, int header) { return SafeParcelReader.createString(p, header); }
    public static int zzg(Parcel p, int header) { return SafeParcelReader.readInt(p, header); }
    public static boolean zzc(Parcel p, int header) { return SafeParcelReader.readBoolean(p, header); }
    public static ArrayList<String> zzE(Parcel p, int header) { return SafeParcelReader.createStringList(p, header); }
    public static <T extends Parcelable> T zza(Parcel p, int header, Parcelable.Creator<T> creator) { return SafeParcelReader.createParcelable(p, header, creator); }
    public static void zzb(Parcel p, int header) { SafeParcelReader.skipUnknownField(p, header); }

    public static class zza extends SafeParcelReader.ParseException {
        public zza(String message, Parcel p) { super(message, p); }
    }
}
