package ads.render;

/** Signals could not be added to a URL. */
public class SignalsException extends Exception {
    public SignalsException(Throwable cause) {
        super(cause);
    }
}
