package app.veldavex.sdk.errors;

/**
 * An error of the offer-wall SDK: a numeric code, the message shown to the user and its level.
 */
public class SdkException extends Exception {

    public final int code;
    public final ErrorLevel level;

    public SdkException(int code, String message, ErrorLevel level) {
        super(message);
        this.code = code;
        this.level = level;
    }
}
