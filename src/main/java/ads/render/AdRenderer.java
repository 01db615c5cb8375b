/*
 * Keeps one renderer's lifecycle as two flags. active starts true and only stop clears it, while
 * pause and resume set and clear paused. stop notifies the finish listener if one is set. destroy
 * calls stop and then drops every registered event handler. ViewTarget is the RenderTarget that
 * returns a fixed view.
 */
package ads.render;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The ActiveView renderer of one ad: it watches the ad's view while active, paused or resumed, until stopped. */
public class AdRenderer {
    public final Context context;
    public final AdInfo adInfo;
    public final LoadedAd ad;
    public final LoaderFactory loaderFactory;
    public final RenderTarget target;
    public final List<Object> eventHandlers = new ArrayList<>();
    public RendererFinishListener finishListener;
    public boolean active = true;
    /**
     * pause and resume do not look at active, so they still toggle this flag after stop.
     */
    public boolean paused;

    public AdRenderer(Context context, AdInfo adInfo, LoadedAd ad, LoaderFactory loaderFactory, RenderTarget target) {
        this.context = context;
        this.adInfo = adInfo;
        this.ad = ad;
        this.loaderFactory = loaderFactory;
        this.target = target;
    }

    public void setFinishListener(RendererFinishListener listener) {
        this.finishListener = listener;
    }

    public void addEventHandler(Object handler) {
        eventHandlers.add(handler);
    }

    public boolean isActive() {
        return active;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    /** Stops watching; the finish listener is told. */
    public void stop() {
        // Cleared before the listener runs, so the listener sees isActive() return false.
        active = false;
        // Each call notifies again: calling destroy after stop tells the listener twice.
        if (finishListener != null) {
            finishListener.onRendererFinished(this);
        }
    }

    public void destroy() {
        stop();
        // Cleared only after stop, so the handlers are still registered while the finish listener
        // runs.
        eventHandlers.clear();
    }

    /** Watches a plain view. */
    public static class ViewTarget implements RenderTarget {
        public final View view;
        public final LoadedAd ad;

        public ViewTarget(View view, LoadedAd ad) {
            this.view = view;
            this.ad = ad;
        }

        @Override
        public View getView() {
            return view;
        }
    }
}
