package com.google.android.gms.internal;

/** Stand-in (Google Mobile Ads signals, not served): the signals configuration. */
public final class zzae {
    public static final class zza {
        public Status zzaK;
        public Token zzaL;
    }

    public static final class Status {
        public int zzaM;
    }

    public static final class Token {
        public String zzaN;
    }
}
