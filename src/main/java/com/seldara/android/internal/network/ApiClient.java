/*
 * Builds and owns the Retrofit client for SeldaraApi. getApi creates it once with two
 * interceptors: the first adds device, app and session query parameters and a User-Agent to
 * requests aimed at baseUrl, and the second passes each call to customInterceptor when one is set.
 * buildWallUrl uses the same addDeviceParams, so the wall URL carries the same parameters.
 * setExtraHeaders adds caller-supplied entries to that parameter list.
 */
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

import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiClient {
  public final String baseUrl;
  public final Context context;
  public final InstallIdProvider deviceIdProvider;
  public final SessionProvider sessionProvider;

  public volatile SeldaraApi api;
  public volatile Map<String, String> extraHeaders;
  public Interceptor customInterceptor;

  /**
   * Double-checked locking: api is volatile, so a thread that sees it non-null also sees a fully
   * built client, and only the first caller inside the lock builds it.
   */
  public SeldaraApi getApi() {
    if (api == null) {
      synchronized (this) {
        if (api == null) {
          final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

          OkHttpClient.Builder bldr = new OkHttpClient.Builder();
          bldr.connectTimeout(30L, TimeUnit.SECONDS);

          Interceptor baseInterceptor = new Interceptor() {
            // Falls back to the http.agent system property when WebSettings.getDefaultUserAgent
            // throws.
            final ContextKeyedCache<String, Context> userAgentCache = new ContextKeyedCache<>(context -> {
              try {
                return WebSettings.getDefaultUserAgent(context);
              } catch (Exception e) {
                return System.getProperty("http.agent");
              }
            });

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
              Request request = chain.request();
              HttpUrl url = request.url();
              String base = baseUrl;
              if (url.toString().startsWith(base)) {
                Request.Builder bldr = request.newBuilder();
                HttpUrl newUrl = addDeviceParams(url.newBuilder()).build();
                bldr.url(newUrl);

                // header replaces any User-Agent already set on the request.
                bldr.header("User-Agent", userAgentCache.get(context));

                request = bldr.build();
              }
              return chain.proceed(request);
            }
          };
          // The device-parameter interceptor is added first, so customInterceptor sees the already
          // rewritten request.
          bldr.interceptors().add(baseInterceptor);
          // customInterceptor is read on each request rather than captured here, so one set after
          // the client is built is still consulted.
          Interceptor interceptor = chain -> interceptOrProceed(chain);
          bldr.interceptors().add(interceptor);

          retrofitBuilder.baseUrl(baseUrl);
          final Moshi moshi = Data.getMoshi();
          if (moshi == null) {
            throw new NullPointerException("moshi == null");
          }
          MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
          List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories();
          Objects.requireNonNull(converterFactory, "factory == null");
          converterFactories.add(converterFactory);
          OkHttpClient client = bldr.build();
          Objects.requireNonNull(client, "client == null");
          Objects.requireNonNull(client, "factory == null");
          retrofitBuilder.client(client);
          api = retrofitBuilder.build().create(SeldaraApi.class);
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
   * Appends a "wall" path segment, the salt, location=sdk and then all the device parameters, and
   * returns the full URL as a string.
   */
  public String buildWallUrl(String salt) {
    // An unparsable base URL leaves this null.
    HttpUrl baseHttpUrl = null;
    try {
      baseHttpUrl = HttpUrl.get(baseUrl);
    } catch (IllegalArgumentException e) {
    }
    HttpUrl.Builder builder = baseHttpUrl.newBuilder();
    builder.addPathSegment("wall");
    builder.addQueryParameter("salt", salt);
    builder.addQueryParameter("location", "sdk");
    return addDeviceParams(builder).toString();
  }

  public void requestUrl(String url) {
    // Fire-and-forget: the call runs asynchronously, and both the response and any failure are
    // discarded.
    getApi().fetchUrl(url).enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) { }
      @Override public void onFailure(Call<ResponseBody> call, Throwable t) { }
    });
  }

  public synchronized void setExtraHeaders(Map<String, String> headers) {
    // The map is copied, so later edits to the caller's map have no effect. The write to the
    // volatile field lets request threads see the new copy.
    extraHeaders = new HashMap<>(headers);
  }

  private HttpUrl.Builder addDeviceParams(HttpUrl.Builder bldr) {
    AppInfo appInfo = AppInfo.get(context);
    DeviceInfo deviceInfo = DeviceInfo.get(context);

    // isAdTrackingAllowed and fetchAdvertisingId each perform a fresh reflective lookup, so every
    // decorated request may query the advertising ID twice.
    boolean isAdTrackingAllowed = deviceIdProvider.isAdTrackingAllowed();

    if (isAdTrackingAllowed) {
      bldr.addQueryParameter("gaid", deviceIdProvider.fetchAdvertisingId());
    }
    // ad_tracking_enabled is always sent, as "true" or "false". gaid is sent only alongside
    // "true".
    bldr.addQueryParameter("ad_tracking_enabled", Boolean.toString(isAdTrackingAllowed));
    bldr.addQueryParameter("seldara_uid", deviceIdProvider.getId());

    bldr.addQueryParameter("appid", Integer.toString(appInfo.appId));
    bldr.addQueryParameter("platform", "Android");
    bldr.addQueryParameter("sdk_type", "Android");
    bldr.addQueryParameter("osversion", Build.VERSION.RELEASE);
    bldr.addQueryParameter("device", Build.MODEL);
    bldr.addQueryParameter("devicename", deviceInfo.getDeviceName());
    bldr.addQueryParameter("sdk_version", "2.4.0");
    bldr.addQueryParameter("pkg_id", deviceInfo.packageId);
    bldr.addQueryParameter("pkg_rev", deviceInfo.packageRevision);
    bldr.addQueryParameter("app_version", deviceInfo.appVersion);
    bldr.addQueryParameter("display_w", Integer.toString(deviceInfo.displayWidth));
    bldr.addQueryParameter("display_h", Integer.toString(deviceInfo.displayHeight));
    bldr.addQueryParameter("display_d", Float.toString(deviceInfo.displayDensity));
    // A three-letter ISO 639-2 code, for example "eng" for an English locale.
    bldr.addQueryParameter("language_code", Locale.getDefault().getISO3Language());
    bldr.addQueryParameter("timezone", deviceInfo.getTimezone());
    bldr.addQueryParameter("carrier_name", deviceInfo.getCarrierName());
    bldr.addQueryParameter("app_session_id", sessionProvider.getSessionId());

    // Entries from setExtraHeaders go into the URL as query parameters, after the fixed ones.
    if (extraHeaders != null) {
      for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
        bldr.addQueryParameter(header.getKey(), header.getValue());
      }
    }

    return bldr;
  }

  /**
   * With no customInterceptor set, the request passes on unchanged.
   */
  private Response interceptOrProceed(Interceptor.Chain chain) throws IOException {
    if (customInterceptor != null) {
      return customInterceptor.intercept(chain);
    } else {
      return chain.proceed(chain.request());
    }
  }
}
