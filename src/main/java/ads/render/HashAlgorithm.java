/*
 * Base for string hashes built on an MD5 digest; subclasses implement hash and share lock.
 */
package ads.render;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A hash of a string, on an MD5 digest. */
public abstract class HashAlgorithm {
    public final Object lock = new Object();

    /**
     * getInstance returns a new digest on each call, so no reset is needed; where MD5 is
     * unavailable the result is null and callers must check it.
     */
    public MessageDigest getDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public MessageDigest getMessageDigest() {
        return getDigest();
    }

    public abstract byte[] hash(String input);
}
