/*
 * When run, builds a WebViewAdController from the stored context, version info, signals and
 * handler, makes it the bridge's engine, attaches an AdLoadListener around that bridge, and loads
 * the ad unit. All inputs are captured in final fields at construction and only read inside run.
 */
package ads.render;

import android.content.Context;

import com.google.android.gms.ads.internal.AdWebViewHandler;

public class AdLoadTask implements Runnable {

    /**
     * Parameter names differ from the fields: adRequest is kept as signals and store as handler,
     * and loader is stored but never read by run.
     */
    public AdLoadTask(JsBridgeHolder loader, Context context, VersionInfo requestInfo, JsBridgeHolder.JsBridge listener, AdSignals adRequest, AdWebViewHandler store, String adUnitId) {
        this.loader = loader;
        this.context = context;
        this.requestInfo = requestInfo;
        this.listener = listener;
        this.signals = adRequest;
        this.handler = store;
        this.adUnitId = adUnitId;
    }

    public final JsBridgeHolder loader;
    public final Context context;
    public final VersionInfo requestInfo;
    public final JsBridgeHolder.JsBridge listener;
    public final AdSignals signals;
    public final AdWebViewHandler handler;
    public final String adUnitId;

    @Override
    public void run() {
        Context context = this.context;
        VersionInfo requestInfo = this.requestInfo;
        JsBridgeHolder.JsBridge jsBridge = this.listener;
        AdSignals adRequest = this.signals;
        AdWebViewHandler store = this.handler;
        AdLoader adEngine;
        adEngine = new WebViewAdController(context, requestInfo, adRequest, store);
        // The bridge holds this engine before load is called, so it already refers to it when
        // loading begins.
        jsBridge.engine = adEngine;
        adEngine.setListener(new AdLoadListener(jsBridge));
        adEngine.load(this.adUnitId);
    }
}
