package app.offers.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Log tags and stream reading for the survey and offer-wall SDK's classes. */
public final class Utils {
    private Utils() {}

    public static String makeTag(String name) {
        return "Obroro-" + name;
    }

    public static String readStream(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
