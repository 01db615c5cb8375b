package com.google.android.gms.ads;

import android.content.Context;

import ads.render.AdRequestBuilder;
import ads.render.AdListenerAdapter;
import ads.render.AdOptionsParcel;
import ads.render.ContentAdListenerBinder;
import ads.render.AdListenerBinder;

/** Stand-in of the Google Mobile Ads AdLoader (native ads): a request is filled on this machine with a placeholder ad. */
public class AdLoader {
    public final AdRequestBuilder a = AdRequestBuilder.INSTANCE;
    public final Context b;
    public final NativeLoader c;

    public AdLoader(Context context, NativeLoader loader) {
        this.b = context;
        this.c = loader;
    }

    /** AdLoader.Builder: collects the listeners and options of the native loader. */
    public static class Builder {
        public final Context a;
        public final NativeLoader b;

        public Builder(Context context, String adUnitId) {
            this.a = context;
            this.b = new NativeLoader(context, adUnitId);
        }
    }

    /** The loader the builder hands on: fills a native request with a placeholder app-install or content ad. */
    public static class NativeLoader {
        public final Context context;
        public final String adUnitId;
        public AdListenerBinder listener;
        public AdOptionsParcel options;
        public AdListenerAdapter appInstallListener;
        public ContentAdListenerBinder contentListener;

        public NativeLoader(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public void a(AdListenerBinder listener) throws android.os.RemoteException { this.listener = listener; }

        public void a(AdOptionsParcel options) throws android.os.RemoteException { this.options = options; }

        public void a(AdListenerAdapter listener) throws android.os.RemoteException { this.appInstallListener = listener; }

        public void a(ContentAdListenerBinder listener) throws android.os.RemoteException { this.contentListener = listener; }

        public NativeLoader W0() throws android.os.RemoteException { return this; }

        public void b(ads.render.AdLoadRequest request) throws android.os.RemoteException {
            ads.core.internal.AdsRuntime.fillNative(this, request);
        }
    }
}
