/*
 * Hands a finished AdRequest to the request service, along with a callback that wraps the client.
 * If the hand-off throws, the error is logged and reported, the client's listener gets an
 * AdResponse with code 0, and the client is finished. After a successful hand-off, finish is not
 * called here.
 */
package ads.render;

import ads.core.internal.AdsRuntime;

public class AdRequestTask implements AdFutures.SuccessCallback {
    public final AdRequestClient callback;
    public final AdRequestService service;

    @Override
    public void onSuccess(Object o) {
        AdRequest adRequest = (AdRequest) o;
        boolean requested = false;
        try {
            this.service.getAdResponse(adRequest, new AdResponseCallback(this.callback));
            requested = true;
        } catch (Throwable e) {
            AdLog.error("Could not fetch ad response from ad request service due to an Exception.", e);
            RuntimeState state = AdsRuntime.runtimeState();
            CrashReporter.getInstance(state.applicationContext, state.versionInfo).report(e, "AdRequestClientTask.getAdResponseFromService");
            this.callback.responseListener.onResponse(new AdResponse(0));
        }
        if (!requested) {
            this.callback.finish();
        }
    }

    public AdRequestTask(AdRequestClient callback, AdRequestService service) {
        this.callback = callback;
        this.service = service;
    }
}
