package seldara.api;

/**
 * Holds no fields, so an instance keeps neither the message nor the cause.
 */
public final class AdError {

    // The arguments are not retained
    public AdError(String msg, Throwable cause) {
    }

    /**
     * Creates an error without a cause.
     */
    public static AdError create(String msg) {
        return new AdError(msg, null);
    }
}
