package util.device;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Encodes the device's ANDROID_ID before it leaves the device: its SHA-256 in hex ("" for none). */
public class AndroidIds {

    public static String encode(String androidId) {
        if (androidId == null || androidId.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(androidId.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
