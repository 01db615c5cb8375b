/*
 * Base task that ignores its owner argument and does nothing on stop.
 */
package ads.render;

public abstract class TaskBase extends AdTask {
    public TaskBase(final TaskOwner owner) {
    }

    @Override
    public void onStop() {
    }
}
