/*
 * Callback with a single notification that something was dismissed.
 */
package app.wrapper;

public interface DismissListener {
    public void onDismiss();
}
