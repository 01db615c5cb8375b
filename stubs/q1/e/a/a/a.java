package q1.e.a.a;

/** The compiler's outlined string concatenation helpers, under the short name the code calls. */
public final class a {
    public static String a(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String a(StringBuilder builder, String text, String tail) {
        return builder.append(text).append(tail).toString();
    }
}
