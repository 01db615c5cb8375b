/*
 * True for null or a zero-length string; a string of spaces counts as non-empty.
 */
package ads.render;


/** Text checks. */
public final class TextUtil {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
