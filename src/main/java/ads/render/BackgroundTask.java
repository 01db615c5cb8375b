package ads.render;


/** A preference task run in the background. */
public abstract class BackgroundTask extends AdTask {
    public BackgroundTask(TaskOwner owner) {
    }
}
