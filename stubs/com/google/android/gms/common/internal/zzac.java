package com.google.android.gms.common.internal;

/** Old short name of the served Preconditions. */
public final class zzac {
    public static void zzdj(String message) { Preconditions.checkMainThread(message); }
}
