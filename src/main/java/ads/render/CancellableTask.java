package ads.render;

import java.util.concurrent.Callable;

/** A task that runs once (call) and can be cancelled (cancel). */
public abstract class CancellableTask implements Callable<Object> {
    @Override
    public Object call() {
        loadAndRelease();
        return null;
    }

    public void cancel() {
        onStop();
    }

    public void onStop() {
    }

    public void loadAndRelease() {
    }
}
