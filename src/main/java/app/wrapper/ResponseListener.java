/*
 * Reports a response's status code as either a success or an error.
 */
package app.wrapper;

public interface ResponseListener {
    public void onResponseSuccess(int responseCode);
    public void onResponseError(int responseCode);
}
