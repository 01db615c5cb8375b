package com.google.android.gms.ads;

/**
 * Stand-in of the Google Mobile Ads AdListener (not served; an ad service): the runtime calls it with an ad's events.
 * a() closed, a(int) failed to load, b() left the app, c() loaded, d() opened.
 */
public abstract class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
