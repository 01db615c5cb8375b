package app.net;

/**
 * Callback for the result of a server request, delivered on the main thread.
 */
public interface ResponseCallback {
    /**
     * The meaning of obj depends on the request; it may be a placeholder object, a string or a
     * parsed response.
     */
    public void onSuccess(int responseCode, Object obj);
    public void onFailure(int responseCode, Object obj);
}
