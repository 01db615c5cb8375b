/*
 * Keeps one AdRenderer per loaded ad under a single lock, reusing an active renderer when the same
 * ad is loaded again and attaching a render handler on each load. Renderers report back through
 * onRendererFinished, which drops an inactive one from both collections; the pause, resume, stop
 * and destroy calls forward to the ad's renderer if one is registered.
 */
package ads.render;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@Keep
public class WebViewListenerManager implements RendererFinishListener {
    public final Context context;
    public final LoaderFactory loaderFactory;
    public final Object lock = new Object();
    public final ListenerFactory listenerFactory;
    /**
     * Weak keys let an ad's entry vanish once the LoadedAd is otherwise unreachable; renderList
     * still holds each renderer strongly until it finishes.
     */
    public final WeakHashMap<LoadedAd, AdRenderer> renderers = new WeakHashMap<>();
    public final ArrayList<AdRenderer> renderList = new ArrayList<>();

    public WebViewListenerManager(Context context, LoaderFactory loaderFactory, ListenerFactory listenerFactory) {
        // Keeps the application context rather than the caller's, so the manager does not hold on
        // to an activity.
        this.context = context.getApplicationContext();
        this.loaderFactory = loaderFactory;
        this.listenerFactory = listenerFactory;
    }

    public void loadView(AdInfo adData, LoadedAd ad, View view) {
        loadAd(adData, ad, new AdRenderer.ViewTarget(view, ad), null);
    }

    public void loadAd(AdInfo info, LoadedAd ad, RenderTarget listener, JsEngine eventHandler) {
        synchronized (this.lock) {
            AdRenderer rendererInstance;
            // An ad whose renderer is missing or inactive gets a new renderer, replacing the old
            // map entry.
            if (isRendering(ad)) {
                rendererInstance = this.renderers.get(ad);
            } else {
                rendererInstance = new AdRenderer(this.context, info, ad, this.loaderFactory, listener);
                rendererInstance.setFinishListener(this);
                this.renderers.put(ad, rendererInstance);
                this.renderList.add(rendererInstance);
            }
            // Every call adds a handler, even to a reused renderer; a null engine selects the
            // factory-based handler.
            rendererInstance.addEventHandler(eventHandler != null ? new DirectRenderHandler(rendererInstance, eventHandler) : new FactoryRenderHandler(rendererInstance, this.listenerFactory));
        }
    }

    public void onRendererFinished(AdRenderer renderer) {
        synchronized (this.lock) {
            // A finish report is ignored while the renderer is still active, so an active renderer
            // stays registered.
            if (!renderer.isActive()) {
                this.renderList.remove(renderer);
                // Scans every entry since the map is keyed by ad, not renderer; entries are
                // matched by identity.
                Iterator it = this.renderers.entrySet().iterator();
                while (it.hasNext()) {
                    if (((Map.Entry) it.next()).getValue() == renderer) {
                        it.remove();
                    }
                }
            }
        }
    }

    public boolean isRendering(LoadedAd ad) {
        synchronized (this.lock) {
            AdRenderer renderer = this.renderers.get(ad);
            return renderer != null && renderer.isActive();
        }
    }

    public void resume(LoadedAd ad) {
        synchronized (this.lock) {
            AdRenderer renderer = this.renderers.get(ad);
            if (renderer != null) {
                renderer.resume();
            }
        }
    }

    public void pause(LoadedAd ad) {
        synchronized (this.lock) {
            AdRenderer renderer = this.renderers.get(ad);
            if (renderer != null) {
                renderer.pause();
            }
        }
    }

    public void stop(LoadedAd ad) {
        synchronized (this.lock) {
            AdRenderer renderer = this.renderers.get(ad);
            if (renderer != null) {
                renderer.stop();
            }
        }
    }

    public void destroy(LoadedAd ad) {
        synchronized (this.lock) {
            AdRenderer renderer = this.renderers.get(ad);
            if (renderer != null) {
                renderer.destroy();
            }
        }
    }
}
