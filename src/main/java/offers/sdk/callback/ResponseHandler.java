package offers.sdk.callback;

/** Told the outcome of an API request and the server's message. */
public interface ResponseHandler {
    void onResponse(boolean success, String message);
}
