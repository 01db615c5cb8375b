package ads.render;


/** A preference task of the ads SDK; run() does its one piece of work, under whichever name the task gives it. */
public abstract class AdTask implements Runnable {
    @Override
    public void run() {
        saveLastBackgroundTime();
        populateBundle();
        sendLastBackgroundTime();
        persistRequestCount();
    }

    public void onStop() {
    }

    public void saveLastBackgroundTime() {
    }

    public void populateBundle() {
    }

    public void sendLastBackgroundTime() {
    }

    public void persistRequestCount() {
    }
}
