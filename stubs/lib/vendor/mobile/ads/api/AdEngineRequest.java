package lib.vendor.mobile.ads.api;

/** Stand-in (Google Mobile Ads runtime, not served): the video controller of a native ad; a(..) attaches the remote one. */
public class AdEngineRequest {
    public Object controller;

    public void a(Object controller) { this.controller = controller; }
}
