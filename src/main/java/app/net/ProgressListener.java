/*
 * Callbacks for the loading, progress, error and completion stages of a task.
 */
package app.net;

public interface ProgressListener {
    public void onLoading();
    public void onProgress(int progress, int max);
    public void onError(int code, String msg);
    public void onComplete();
}
