package com.seldara.android.internal.network;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.seldara.android.internal.AppInfo;
import com.seldara.android.internal.ContextKeyedCache;
import com.seldara.android.internal.DeviceInfo;
import com.seldara.android.internal.SessionProvider;
import com.seldara.android.internal.data.Data;
import com.seldara.android.internal.identifier.InstallIdProvider;

import h2.a0;
import h2.e0;
import h2.g0;
import h2.j0.f.f;
import h2.t;
import h2.u;
import h2.x;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import m2.f0;
import m2.j0;

/**
 * Builds the API on first use and tags every request aimed at baseUrl with device and app
 * parameters.
 */
public final class ApiClient {
  public final String baseUrl;
  public final Context context;
  public final InstallIdProvider deviceIdProvider;
  public final SessionProvider sessionProvider;

  public volatile SeldaraApi api;
  public volatile Map<String, String> extraHeaders;
  public u customInterceptor;

  /**
   * Double-checked locking. api is volatile and assigned last, so other threads see either null or
   * a fully built instance.
   */
  public SeldaraApi getApi() {
    if (api == null) {
      synchronized (this) {
        if (api == null) {
          final f0.b retrofitBuilder = new f0.b();

          x.b bldr = new x.b();
          bldr.y = h2.j0.c.a("timeout", 30L, TimeUnit.SECONDS);

          u baseInterceptor = new u() {
            // Resolved once per context. If WebSettings throws, the system http.agent property is
            // used instead.
            final ContextKeyedCache<String, Context> userAgentCache = new ContextKeyedCache<>(context -> {
              try {
                return WebSettings.getDefaultUserAgent(context);
              } catch (Exception e) {
                return System.getProperty("http.agent");
              }
            });

            @Override
            public e0 intercept(u.a chain) throws IOException {
              a0 request = ((f) chain).f;
              t url = request.a_4;
              String base = baseUrl;
              // Plain string prefix check. Requests to other hosts, such as asset downloads, go
              // out unchanged.
              if (url.i.startsWith(base)) {
                a0.a bldr = new a0.a(request);
                t newUrl = addDeviceParams(url.f()).a();
                bldr.a(newUrl);

                bldr.a("User-Agent", userAgentCache.get(context));

                request = bldr.a();
              }
              return ((f) chain).a(request);
            }
          };
          bldr.e.add(baseInterceptor);
          // Added after the device-params interceptor. customInterceptor is read on each request,
          // so setting it later still takes effect.
          u interceptor = chain -> interceptOrProceed(chain);
          bldr.e.add(interceptor);

          retrofitBuilder.a(baseUrl);
          final q1.l.a.f0 moshi = Data.getMoshi();
          if (moshi == null) {
            throw new NullPointerException("moshi == null");
          }
          m2.k0.a.a converterFactory = new m2.k0.a.a(moshi, false, false, false);
          List<m2.j.a> converterFactories = retrofitBuilder.d;
          j0.a(converterFactory, "factory == null");
          converterFactories.add(converterFactory);
          x client = new x(bldr);
          j0.a(client, "client == null");
          j0.a(client, "factory == null");
          retrofitBuilder.b = client;
          api = retrofitBuilder.a().a(SeldaraApi.class);
        }
      }
    }
    return api;
  }

  public ApiClient(Context context, SessionProvider sessionProvider, String baseUrl) {
    this.context = context.getApplicationContext();
    this.sessionProvider = sessionProvider;
    this.baseUrl = baseUrl;
    this.deviceIdProvider = new InstallIdProvider(context);
  }

  /**
   * Base URL plus a "wall" segment, the salt, location=sdk and all device parameters.
   */
  public String buildWallUrl(String salt) {
    // An unparsable base URL leaves this null.
    t baseHttpUrl = null;
    try {
      t.a parser = new t.a();
      parser.a((t) null, baseUrl);
      baseHttpUrl = parser.a();
    } catch (IllegalArgumentException e) {
    }
    t.a builder = baseHttpUrl.f();
    builder.a("wall", 0, 4, false, false);
    builder.b("salt", salt);
    builder.b("location", "sdk");
    return addDeviceParams(builder).toString();
  }

  public void requestUrl(String url) {
    api.fetchUrl(url).a(new m2.d<g0>() {
      @Override public void onResponse(m2.b<g0> call, m2.e0<g0> response) { }
      @Override public void onFailure(m2.b<g0> call, Throwable t) { }
    });
  }

  /**
   * Copies the map so later changes by the caller have no effect. The field is replaced whole, so
   * readers see either the old map or the new one.
   */
  public synchronized void setExtraHeaders(Map<String, String> headers) {
    extraHeaders = new HashMap<>(headers);
  }

  /**
   * Runs on every request to baseUrl. gaid is sent only when tracking is allowed. extraHeaders
   * entries are added through the same builder call as the device parameters.
   */
  private t.a addDeviceParams(t.a bldr) {
    AppInfo appInfo = AppInfo.get(context);
    DeviceInfo deviceInfo = DeviceInfo.get(context);

    // This lookup goes through reflection, and fetchAdvertisingId below fetches the info a second
    // time.
    boolean isAdTrackingAllowed = deviceIdProvider.isAdTrackingAllowed();

    if (isAdTrackingAllowed) {
      bldr.b("gaid", deviceIdProvider.fetchAdvertisingId());
    }
    bldr.b("ad_tracking_enabled", Boolean.toString(isAdTrackingAllowed));
    bldr.b("seldara_uid", deviceIdProvider.getId());

    bldr.b("appid", Integer.toString(appInfo.appId));
    bldr.b("platform", "Android");
    bldr.b("sdk_type", "Android");
    bldr.b("osversion", Build.VERSION.RELEASE);
    bldr.b("device", Build.MODEL);
    bldr.b("devicename", deviceInfo.getDeviceName());
    bldr.b("sdk_version", "2.4.0");
    bldr.b("pkg_id", deviceInfo.packageId);
    bldr.b("pkg_rev", deviceInfo.packageRevision);
    bldr.b("app_version", deviceInfo.appVersion);
    bldr.b("display_w", Integer.toString(deviceInfo.displayWidth));
    bldr.b("display_h", Integer.toString(deviceInfo.displayHeight));
    bldr.b("display_d", Float.toString(deviceInfo.displayDensity));
    // Three-letter ISO 639-2 code, for example "eng" rather than "en".
    bldr.b("language_code", Locale.getDefault().getISO3Language());
    bldr.b("timezone", deviceInfo.getTimezone());
    bldr.b("carrier_name", deviceInfo.getCarrierName());
    bldr.b("app_session_id", sessionProvider.getSessionId());

    if (extraHeaders != null) {
      for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
        bldr.b(header.getKey(), header.getValue());
      }
    }

    return bldr;
  }

  /**
   * With no custom interceptor, the request passes on unchanged.
   */
  private e0 interceptOrProceed(u.a chain) throws IOException {
    if (customInterceptor != null) {
      return customInterceptor.intercept(chain);
    } else {
      return ((f) chain).a(((f) chain).f);
    }
  }
}
