/*
 * An unchecked IllegalStateException subtype that passes its message and cause to its superclass.
 */
package seldara.api;

public final class AdStateException extends IllegalStateException {

    public AdStateException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
