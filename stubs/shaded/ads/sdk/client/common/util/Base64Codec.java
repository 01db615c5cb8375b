package shaded.ads.sdk.client.common.util;

import android.util.Base64;

/** Web-safe Base64 without padding or line breaks (the platform's codec). */
public final class Base64Codec {
    public static String encode(byte[] data, boolean webSafe) {
        return Base64.encodeToString(data, flags(webSafe));
    }

    public static byte[] decode(String data, boolean webSafe) {
        return Base64.decode(data, flags(webSafe));
    }

    private static int flags(boolean webSafe) {
        return Base64.NO_PADDING | Base64.NO_WRAP | (webSafe ? Base64.URL_SAFE : 0);
    }
}
