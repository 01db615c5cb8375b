package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import ads.render.AdInfo;
import ads.render.AdSignals;
import ads.render.AdWebView;
import ads.render.AdWebViewClient;
import ads.render.VersionInfo;

/**
 * Stand-in (Google Mobile Ads runtime, not served): the web view factory: an ad web view
 * is a platform WebView with the ad client; the AdWebView calls the WebView has are passed to it, the others keep
 * the ad's own state (client, size) or do nothing.
 */
public class AdWebViewFactory {
    private static final AdWebViewFactory INSTANCE = new AdWebViewFactory();

    public static AdWebViewFactory getInstance() {
        return INSTANCE;
    }

    public AdWebView newAdWebView(Context context, AdInfo adInfo, boolean b1, boolean b2, AdSignals signals, VersionInfo version, Object o1, Object o2, AdWebViewHandler handler) {
        WebView webView = new WebView(context);
        AdWebView[] self = new AdWebView[1];
        AdWebViewClient[] client = new AdWebViewClient[1];
        self[0] = (AdWebView) Proxy.newProxyInstance(AdWebView.class.getClassLoader(), new Class<?>[] {AdWebView.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getView":
                case "getWebView":
                    return webView;
                case "getClientInfo":
                    return client[0];
                case "getAdRequestInfo":
                    return adInfo;
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "AdWebView@" + Integer.toHexString(System.identityHashCode(proxy));
                default:
                    break;
            }
            if (method.isDefault()) {
                return java.lang.invoke.MethodHandles.privateLookupIn(AdWebView.class, java.lang.invoke.MethodHandles.lookup())
                        .unreflectSpecial(method, AdWebView.class).bindTo(proxy).invokeWithArguments(args == null ? new Object[0] : args);
            }
            try {
                Method own = WebView.class.getMethod(method.getName(), method.getParameterTypes());
                return own.invoke(webView, args);
            } catch (NoSuchMethodException e) {
                Class<?> type = method.getReturnType();
                return type == boolean.class ? false : type.isPrimitive() && type != void.class ? 0 : null;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        client[0] = new AdWebViewClient(self[0], false);
        webView.setWebViewClient(client[0]);
        return self[0];
    }
}
