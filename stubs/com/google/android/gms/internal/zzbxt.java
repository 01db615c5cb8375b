package com.google.android.gms.internal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in (Google Mobile Ads signals, not served): a protobuf message. Each message writes its set fields in the
 * protobuf wire format (varints and length-delimited bytes); zzf gives its bytes.
 */
public abstract class zzbxt {
    public abstract void writeTo(Writer out);

    public static byte[] zzf(zzbxt message) {
        Writer out = new Writer();
        message.writeTo(out);
        return out.bytes.toByteArray();
    }

    public static final class Writer {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        void varint(long value) {
            while ((value & ~0x7FL) != 0) {
                bytes.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            bytes.write((int) value);
        }

        public void number(int field, Long value) {
            if (value != null) {
                varint(field << 3);
                varint(value);
            }
        }

        public void bytes(int field, byte[] value) {
            if (value != null) {
                varint(field << 3 | 2);
                varint(value.length);
                bytes.write(value, 0, value.length);
            }
        }

        public void string(int field, String value) {
            if (value != null) {
                bytes(field, value.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
