package com.google.android.gms.internal;

/** Stand-in (Google Mobile Ads signals, not served): the ad signals messages. */
public final class zzag {
    /** The collected signals. */
    public static final class zza extends zzbxt {
        public Long zzbe;
        public Long zzbf;
        public long zzbl = -1;
        public Long zzbI;
        public String zzaN;
        public Long zzbA;
        public String zzaP;
        public String zzaQ;
        public String zzaR;
        public Long zzbt;

        @Override
        public void writeTo(Writer out) {
            out.number(1, zzbe);
            out.number(2, zzbf);
            out.number(3, zzbl);
            out.number(4, zzbI);
            out.string(5, zzaN);
            out.number(6, zzbA);
            out.string(7, zzaP);
            out.string(8, zzaQ);
            out.string(9, zzaR);
            out.number(10, zzbt);
        }
    }

    /** A click's signals and query. */
    public static final class zzc extends zzbxt {
        public byte[] zzct;
        public byte[] zzcu;

        @Override
        public void writeTo(Writer out) {
            out.bytes(1, zzct);
            out.bytes(2, zzcu);
        }
    }

    /** Encrypted chunks and the MD5 of the whole. */
    public static final class zzf extends zzbxt {
        public byte[][] zzcA;
        public byte[] zzcv;

        @Override
        public void writeTo(Writer out) {
            if (zzcA != null) {
                for (byte[] chunk : zzcA) {
                    out.bytes(1, chunk);
                }
            }
            out.bytes(2, zzcv);
        }
    }
}
