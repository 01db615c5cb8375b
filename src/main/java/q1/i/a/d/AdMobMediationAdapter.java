package q1.i.a.d;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;
import java.util.List;
import java.util.Set;

import q1.i.b.b.a.j;
import q1.i.b.b.a.o.k;
import q1.i.b.b.a.o.l;
import ads.render.AdOptionsParcel;
import ads.render.AdRequestConfig;
import ads.render.d4;
import ads.render.e1;
import ads.render.e4;
import ads.render.NativeAdImage;
import ads.render.h6;
import ads.render.j6;
import ads.render.AdEventForwarder;
import ads.render.Keep;
import ads.render.AdSettingsProvider;
import ads.render.m9;
import ads.render.p9;
import ads.render.AdListenerAdapter;
import ads.render.r6;
import ads.render.sh;
import ads.render.t2;
import ads.render.v2;
import ads.render.vd;

/**
 * Base mediation adapter that requests banner, interstitial, native and video ads through the
 * ads SDK. Subclasses supply the network extras attached to each ad request.
 */
@Keep
public abstract class AdMobMediationAdapter
        implements
        q1.i.b.b.a.o.c,
        q1.i.b.b.a.o.g,
        q1.i.b.b.a.q.b.b,
        sh {

    /**
     * Key for getting the ad unit ID from the server parameters.
     */
    public static final String AD_UNIT_ID_PARAMETER = "pubid";

    public q1.i.b.b.a.e bannerAdView;
    public q1.i.b.b.a.h interstitialAd;

    public q1.i.b.b.a.b adLoader;
    public Context appContext;
    public q1.i.b.b.a.h videoInterstitialAd;
    public q1.i.b.b.a.q.b.c mediationListener;

    public final q1.i.b.b.a.q.a defaultAdListener = new MediationListener(this);

    @Override
    public void initialize(Context context, q1.i.b.b.a.o.a adRequest, String userId,
                           q1.i.b.b.a.q.b.c listener, Bundle serverParameters, Bundle networkExtras) {
        // Keeps the application context rather than the caller's, so later loads do not hold on to
        // an activity.
        appContext = context.getApplicationContext();
        this.mediationListener = listener;

        // Assumes the listener is a vd; any other type fails here with a ClassCastException.
        final vd vdListener =
                (vd) listener;
        vdListener.e(this);
    }

    @Override
    public boolean isInitialized() {
        // Only the listener is checked; loadAd also needs appContext, which initialize sets at the
        // same time.
        return mediationListener != null;
    }

    @Override
    public void loadAd(q1.i.b.b.a.o.a adRequest, Bundle mediationServerParameters,
                       Bundle networkExtras) {
        Context appContext = this.appContext;
        // Returns quietly with a log message instead of throwing, so an early call just loads
        // nothing.
        if (appContext == null || mediationListener == null) {
            e1.a("AdMobAdapter.loadAd called before initialize.");
            return;
        }

        // A fresh ad object is made for every load, so the set-once ad unit check below passes on
        // a new instance.
        q1.i.b.b.a.h videoAd = new q1.i.b.b.a.h(appContext);
        this.videoInterstitialAd = videoAd;
        // Sets the i flag on the new ad's state before the ad unit ID and listener are attached.
        videoAd.a.i = true;

        // The ad unit ID may only be assigned once.
        String adUnitId = getAdUnitId(mediationServerParameters);
        e4 videoAdState = videoAd.a;
        // Throws IllegalStateException if an ad unit ID is already present on this state.
        if (videoAdState.g != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        videoAdState.g = adUnitId;

        q1.i.b.b.a.h currentVideoAd = this.videoInterstitialAd;
        q1.i.b.b.a.q.a listener = this.defaultAdListener;
        e4 listenerState = currentVideoAd.a;
        try {
            listenerState.h = listener;
            // The listener is stored first; it is pushed to f at once only when f already exists.
            if (listenerState.f != null) {
                // A null listener is passed on as null rather than wrapped in AdEventForwarder.
                listenerState.f.a(listener != null ? new AdEventForwarder(listener) : null);
            }
        } catch (RemoteException e) {
            e1.c("Failed to set the AdListener.", e);
        }

        videoInterstitialAd
                .a(
                        buildAdRequest(this.appContext, adRequest, networkExtras,
                                mediationServerParameters));
    }

    @Override
    public Bundle getInterstitialAdapterInfo() {
        final Bundle adapterInfo = new Bundle();
        // Reports capabilities as 1 to the caller.
        adapterInfo.putInt("capabilities", 1);
        return adapterInfo;
    }

    /**
     * Returns an ad loader builder tied to the given context and ad unit ID.
     */
    public q1.i.b.b.a.b.a createAdLoaderBuilder(
            Context context, String adUnitId) {
        return new q1.i.b.b.a.b.a(context, adUnitId);
    }

    @Override
    public void onDestroy() {
        q1.i.b.b.a.f adView = this.bannerAdView;
        if (adView != null) {
            d4 adViewState = adView.a;
            try {
                // With no inner object there is nothing to destroy, but the banner reference is
                // still cleared below.
                if (adViewState.i != null) {
                    adViewState.i.destroy();
                }
            } catch (RemoteException e) {
                e1.c("Failed to destroy AdView.", e);
            }
            // Cleared after the destroy attempt even if it threw, so onPause and onResume skip
            // this banner afterwards.
            this.bannerAdView = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (adLoader != null) {
            adLoader = null;
        }
        if (videoInterstitialAd != null) {
            videoInterstitialAd = null;
        }
    }

    @Override
    public void onPause() {
        q1.i.b.b.a.f adView = this.bannerAdView;
        if (adView != null) {
            d4 adViewState = adView.a;
            try {
                // Forwards the pause only when the banner's inner object exists; otherwise nothing
                // happens.
                if (adViewState.i != null) {
                    adViewState.i.e();
                }
            } catch (RemoteException e) {
                e1.c("Failed to call pause.", e);
            }
        }
    }

    @Override
    public void onResume() {
        q1.i.b.b.a.f adView = this.bannerAdView;
        if (adView != null) {
            d4 adViewState = adView.a;
            try {
                if (adViewState.i != null) {
                    adViewState.i.n();
                }
            } catch (RemoteException e) {
                e1.c("Failed to call resume.", e);
            }
        }
    }

    @Override
    public View getBannerView() {
        return bannerAdView;
    }

    @Override
    public void requestBannerAd(Context context, q1.i.b.b.a.o.d listener,
                                Bundle serverParameters, q1.i.b.b.a.d adSize,
                                q1.i.b.b.a.o.a adRequest, Bundle networkExtras) {
        bannerAdView = new q1.i.b.b.a.e(context);
        // Builds a new size object from the fields of the given size rather than storing adSize
        // itself.
        bannerAdView.setAdSize(new q1.i.b.b.a.d(adSize.a_4, adSize.b));
        bannerAdView.setAdUnitId(getAdUnitId(serverParameters));
        bannerAdView.setAdListener(new BannerAdForwarder(this, listener));

        q1.i.b.b.a.f adView = this.bannerAdView;
        q1.i.b.b.a.c request = buildAdRequest(context, adRequest, networkExtras, serverParameters);
        d4 adViewState = adView.a;
        AdRequestConfig requestParcel = request.a;
        try {
            // Creates the inner object on first load, so the a call below never sees i as null.
            if (adViewState.i == null) {
                adViewState.e();
            }
            if (adViewState.i.a(adViewState.b.buildRequest(adViewState.n.getContext(), requestParcel))) {
                // Copies h from the request into the banner state only when the load call returns
                // true.
                adViewState.a.a_4 = requestParcel.contentUrl;
            }
        } catch (RemoteException e) {
            e1.c("Failed to load ad.", e);
        }
    }

    /**
     * Passes banner events on to the listener with this adapter as the source; both a() and m()
     * map to the same listener call.
     */
    public static final class BannerAdForwarder extends q1.i.b.b.a.a
            implements t2 {
        public final AdMobMediationAdapter adapter;
        public final q1.i.b.b.a.o.d listener;

        public BannerAdForwarder(AdMobMediationAdapter adapter, q1.i.b.b.a.o.d listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void a(int errorCode) {
            ((m9) listener).a((q1.i.b.b.a.o.c) adapter, errorCode);
        }

        @Override
        public void a() {
            ((m9) listener).b((q1.i.b.b.a.o.c) adapter);
        }

        @Override
        public void b() {
            ((m9) listener).c((q1.i.b.b.a.o.c) adapter);
        }

        @Override
        public void c() {
            ((m9) listener).d((q1.i.b.b.a.o.c) adapter);
        }

        @Override
        public void d() {
            ((m9) listener).e((q1.i.b.b.a.o.c) adapter);
        }

        @Override
        public void m() {
            ((m9) listener).a((q1.i.b.b.a.o.c) adapter);
        }
    }

    @Override
    public void requestInterstitialAd(Context context,
                                      q1.i.b.b.a.o.f listener, Bundle serverParameters,
                                      q1.i.b.b.a.o.a adRequest, Bundle networkExtras) {
        // Each request replaces the stored interstitial with a new instance.
        q1.i.b.b.a.h newInterstitialAd = this.interstitialAd = new q1.i.b.b.a.h(context);

        // The ad unit ID may only be assigned once.
        String adUnitId = getAdUnitId(serverParameters);
        e4 newAdState = newInterstitialAd.a;
        // Throws IllegalStateException if an ad unit ID is already present on this state.
        if (newAdState.g != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        newAdState.g = adUnitId;

        q1.i.b.b.a.h interstitial = this.interstitialAd;
        InterstitialAdForwarder forwarder = new InterstitialAdForwarder(this, listener);
        e4 listenerState = interstitial.a;
        try {
            // Stores the forwarder before any push to f, so it is kept even when f does not exist
            // yet.
            listenerState.d = forwarder;
            if (listenerState.f != null) {
                listenerState.f.b(new v2(forwarder));
            }
        } catch (RemoteException e) {
            e1.c("Failed to set the AdListener.", e);
        }
        // Also registers the forwarder through a separate call on the state.
        interstitial.a.a(forwarder);

        interstitialAd
                .a(buildAdRequest(context, adRequest, networkExtras, serverParameters));
    }

    @Override
    public void showInterstitial() {
        // Throws NullPointerException if called before requestInterstitialAd.
        interstitialAd.a();
    }

    @Override
    public void showVideo() {
        // Throws NullPointerException if called before loadAd.
        videoInterstitialAd.a();
    }

    /**
     * Passes interstitial events on to the listener with this adapter as the source; both a() and
     * m() map to the same listener call.
     */
    public static final class InterstitialAdForwarder extends
            q1.i.b.b.a.a
            implements t2 {
        public final AdMobMediationAdapter adapter;
        public final q1.i.b.b.a.o.f listener;

        public InterstitialAdForwarder(AdMobMediationAdapter adapter,
                                       q1.i.b.b.a.o.f listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void d() {
            ((m9) listener).e((q1.i.b.b.a.o.e) adapter);
        }

        @Override
        public void a() {
            ((m9) listener).b((q1.i.b.b.a.o.e) adapter);
        }

        @Override
        public void c() {
            ((m9) listener).d((q1.i.b.b.a.o.e) adapter);
        }

        @Override
        public void b() {
            ((m9) listener).c((q1.i.b.b.a.o.e) adapter);
        }

        @Override
        public void a(int errorCode) {
            ((m9) listener).a((q1.i.b.b.a.o.e) adapter, errorCode);
        }

        @Override
        public void m() {
            ((m9) listener).a((q1.i.b.b.a.o.e) adapter);
        }
    }

    @Override
    public void requestNativeAd(
            Context context,
            q1.i.b.b.a.o.h listener,
            Bundle serverParameters,
            l options,
            Bundle networkExtras) {
        // One forwarder receives the listener callbacks and both native formats registered below.
        final NativeAdForwarder forwarder = new NativeAdForwarder(this, listener);

        final q1.i.b.b.a.b.a builder = createAdLoaderBuilder(context,
                serverParameters.getString(AD_UNIT_ID_PARAMETER));
        try {
            builder.b.a(new v2(forwarder));
        } catch (RemoteException e) {
            e1.c("Failed to set AdListener.", e);
        }

        // Assumes the options are a p9; any other type fails here with a ClassCastException.
        final p9 nativeAdOptions = ((p9) options);
        q1.i.b.b.a.l.c adapterOptions;
        if (nativeAdOptions.g == null) {
            adapterOptions = null;
        } else {
            q1.i.b.b.a.l.c.b optionsBuilder = new q1.i.b.b.a.l.c.b();
            AdOptionsParcel optionsParcel = nativeAdOptions.g;
            optionsBuilder.a = optionsParcel.manualImpressions;
            optionsBuilder.b = optionsParcel.imageOrientation;
            optionsBuilder.c = optionsParcel.requestMultipleImages;
            // The parcel's version field a gates newer fields: e needs at least 2, and video
            // options need at least 3 plus a non-null f.
            if (optionsParcel.version >= 2) {
                optionsBuilder.e = optionsParcel.adsPerPage;
            }
            AdOptionsParcel versionedParcel = nativeAdOptions.g;
            if (versionedParcel.version >= 3 && versionedParcel.videoOptions != null) {
                j.b videoOptionsBuilder = new j.b();
                videoOptionsBuilder.a = nativeAdOptions.g.videoOptions.value;
                optionsBuilder.d = new j(videoOptionsBuilder, null);
            }
            adapterOptions = optionsBuilder.a();
        }

        // Native ad options are sent only when the request carried an options parcel.
        if (adapterOptions != null) {
            try {
                builder.b.a(new AdOptionsParcel(adapterOptions));
            } catch (RemoteException e) {
                e1.c("Failed to specify native ad options", e);
            }
        }

        List<String> appInstallFormats = nativeAdOptions.h;
        // "2" in the format list turns on the app install listener.
        if (appInstallFormats != null && appInstallFormats.contains("2")) {
            try {
                builder.b.a(new AdListenerAdapter(forwarder));
            } catch (RemoteException e) {
                e1.c("Failed to add app install ad listener", e);
            }
        }
        List<String> contentFormats = nativeAdOptions.h;
        // "1" in the format list turns on the content listener; both can be on at once.
        if (contentFormats != null && contentFormats.contains("1")) {
            try {
                builder.b.a(new r6(forwarder));
            } catch (RemoteException e) {
                e1.c("Failed to add content ad listener", e);
            }
        }

        q1.i.b.b.a.b loader;
        try {
            loader = new q1.i.b.b.a.b(builder.a, builder.b.W0());
        } catch (RemoteException e) {
            e1.b("Failed to build AdLoader.", e);
            // On failure the loader is null, and the load below is skipped.
            loader = null;
        }
        adLoader = loader;
        if (loader == null) {
            return;
        }
        q1.i.b.b.a.c request = buildAdRequest(context, options, networkExtras, serverParameters);
        AdRequestConfig requestParcel = request.a;
        try {
            loader.c.b(loader.a.buildRequest(loader.b, requestParcel));
        } catch (RemoteException e) {
            e1.b("Failed to load ad.", e);
        }
    }

    /**
     * Passes native ad events on to the listener with this adapter as the source; c() is not
     * passed on.
     */
    public static final class NativeAdForwarder extends
            q1.i.b.b.a.a
            implements
            q1.i.b.b.a.l.e.a,
            q1.i.b.b.a.l.f.a,
            t2 {
        public final AdMobMediationAdapter adapter;
        public final q1.i.b.b.a.o.h requestListener;

        public NativeAdForwarder(AdMobMediationAdapter adapter,
                                 q1.i.b.b.a.o.h listener) {
            this.adapter = adapter;
            this.requestListener = listener;
        }

        @Override
        public void d() {
            ((m9) requestListener).d((q1.i.b.b.a.o.g) adapter);
        }

        @Override
        public void a() {
            ((m9) requestListener).b((q1.i.b.b.a.o.g) adapter);
        }

        @Override
        public void c() {
            // Not forwarded to the mediation listener.
        }

        @Override
        public void b() {
            ((m9) requestListener).c((q1.i.b.b.a.o.g) adapter);
        }

        @Override
        public void a(int errorCode) {
            ((m9) requestListener).a((q1.i.b.b.a.o.g) adapter, errorCode);
        }

        @Override
        public void m() {
            ((m9) requestListener).a((q1.i.b.b.a.o.g) adapter);
        }
    }

    public q1.i.b.b.a.c buildAdRequest(Context context,
                                       q1.i.b.b.a.o.a adRequest, Bundle networkExtras,
                                       Bundle mediationServerParameters) {
        final q1.i.b.b.a.c.b builder = new q1.i.b.b.a.c.b();

        // Each field is copied only when set: null dates, locations and keywords and a gender of 0
        // are left out.
        final Date birthday = adRequest.b();
        if (birthday != null) {
            builder.a.birthday = birthday;
        }

        final int gender = adRequest.g();
        if (gender != 0) {
            builder.a.gender = gender;
        }

        final Set<String> keywords = adRequest.d();
        if (keywords != null) {
            for (String keyword : keywords) {
                builder.a.keywords.add(keyword);
            }
        }

        final Location location = adRequest.f();
        if (location != null) {
            builder.a.location = location;
        }

        if (adRequest.c()) {
            final String deviceId = AdSettingsProvider.getCoreServices().getDeviceId(context);
            builder.a.testDevices.add(deviceId);
        }

        // -1 leaves the child-directed flag unset; 1 maps to 1 and any other value to 0.
        if (adRequest.e() != -1) {
            final int directedForChildren = adRequest.e() != 1 ? 0 : 1;
            builder.a.requestType = directedForChildren;
        }

        final boolean testing = adRequest.a();
        builder.a.designedForFamilies = testing;

        final Bundle extras = buildExtras(networkExtras, mediationServerParameters);
        // Extras are stored under the AdMobAdapter class name as the key.
        builder.a.adMobExtras
                .putBundle(AdMobAdapter.class.getName(), extras);
        // The class comparison is always true, so only the _emulatorLiveAds extra decides whether
        // the test device ID is removed.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean(
                "_emulatorLiveAds")) {
            builder.a.testDevices
                    .remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        return new q1.i.b.b.a.c(builder, null);
    }

    /**
     * Builds the extras bundle attached to the ad request under the {@link AdMobAdapter} class name.
     *
     * @param networkExtras    the network extras passed in with the request
     * @param serverParameters the server parameters passed in with the request
     */
    public abstract Bundle buildExtras(Bundle networkExtras, Bundle serverParameters);

    /**
     * @return the ad unit ID from the server parameters.
     */
    public String getAdUnitId(Bundle serverParameters) {
        // Returns null if the key is missing; nothing here checks for that.
        return serverParameters.getString(AD_UNIT_ID_PARAMETER);
    }

    /**
     * Maps a native app install ad onto the mediation app install ad mapper.
     */
    public static class AppInstallAdMapper extends q1.i.b.b.a.o.j {
        public final q1.i.b.b.a.l.e nativeAppInstallAd;

        public AppInstallAdMapper(q1.i.b.b.a.l.e appInstallAd) {
            this.nativeAppInstallAd = appInstallAd;
            h6 ad = (h6) appInstallAd;
            CharSequence price = null;
            CharSequence headline;
            try {
                headline = ad.a_4.i();
            } catch (RemoteException ex) {
                e1.b("Failed to get headline.", ex);
                headline = null;
            }
            d = headline != null ? headline.toString() : null;
            e = ad.b;
            CharSequence body;
            try {
                body = ad.a_4.j();
            } catch (RemoteException ex) {
                e1.b("Failed to get body.", ex);
                body = null;
            }
            f = body != null ? body.toString() : null;
            g = ad.c;
            CharSequence callToAction;
            try {
                callToAction = ad.a_4.k();
            } catch (RemoteException ex) {
                e1.b("Failed to get call to action.", ex);
                callToAction = null;
            }
            h = callToAction != null ? callToAction.toString() : null;
            if (appInstallAd.b() != null) {
                i = appInstallAd.b();
            }
            String store;
            try {
                store = ad.a_4.L();
            } catch (RemoteException ex) {
                e1.b("Failed to get store", ex);
                store = null;
            }
            // The store is fetched a second time only if the first fetch returned non-null.
            if (store != null) {
                CharSequence storeText;
                try {
                    storeText = ad.a_4.L();
                } catch (RemoteException ex) {
                    e1.b("Failed to get store", ex);
                    storeText = null;
                }
                j = storeText != null ? storeText.toString() : null;
            }
            String priceValue;
            try {
                priceValue = ad.a_4.C();
            } catch (RemoteException ex) {
                e1.b("Failed to get price.", ex);
                priceValue = null;
            }
            // The price is fetched a second time only if the first fetch returned non-null; price
            // stays null if that second call throws, and so does k.
            if (priceValue != null) {
                try {
                    price = ad.a_4.C();
                } catch (RemoteException ex) {
                    e1.b("Failed to get price.", ex);
                }
                k = price != null ? price.toString() : null;
            }
            // Sets the mapper's a and b flags to true.
            a = true;
            b = true;
            try {
                // The video controller gets the inner controller only when one exists; l is
                // assigned either way.
                if (ad.a_4.f() != null) {
                    ad.d.a(ad.a_4.f());
                }
            } catch (RemoteException ex) {
                e1.b("Exception occurred while getting video controller", ex);
            }
            l = ad.d;
        }
    }

    /**
     * Maps a native content ad onto the mediation content ad mapper.
     */
    public static class ContentAdMapper extends k {
        public final q1.i.b.b.a.l.f nativeContentAd;

        public ContentAdMapper(q1.i.b.b.a.l.f contentAd) {
            this.nativeContentAd = contentAd;
            j6 ad = (j6) contentAd;
            CharSequence attribution = null;
            CharSequence headline;
            try {
                headline = ad.a_4.i();
            } catch (RemoteException ex) {
                e1.b("Failed to get headline.", ex);
                headline = null;
            }
            d = headline != null ? headline.toString() : null;
            e = ad.b;
            CharSequence body;
            try {
                body = ad.a_4.j();
            } catch (RemoteException ex) {
                e1.b("Failed to get body.", ex);
                body = null;
            }
            f = body != null ? body.toString() : null;
            NativeAdImage image = ad.c;
            // g is left unchanged when the ad has no image.
            if (image != null) {
                g = image;
            }
            CharSequence callToAction;
            try {
                callToAction = ad.a_4.k();
            } catch (RemoteException ex) {
                e1.b("Failed to get call to action.", ex);
                callToAction = null;
            }
            h = callToAction != null ? callToAction.toString() : null;
            try {
                attribution = ad.a_4.I();
            } catch (RemoteException ex) {
                e1.b("Failed to get attribution.", ex);
            }
            i = attribution != null ? attribution.toString() : null;
            a = true;
            b = true;
            try {
                if (ad.a_4.f() != null) {
                    ad.d.a(ad.a_4.f());
                }
            } catch (RemoteException ex) {
                e1.b("Exception occurred while getting video controller", ex);
            }
            j = ad.d;
        }
    }

    /**
     * Static accessor for the listener field.
     */
    public static q1.i.b.b.a.q.b.c getMediationListener(AdMobMediationAdapter adapter) {
        return adapter.mediationListener;
    }

    /**
     * Static setter for the video ad field; returns the value it was given.
     */
    public static q1.i.b.b.a.h setVideoInterstitialAd(AdMobMediationAdapter adapter,
            q1.i.b.b.a.h videoInterstitialAd) {
        adapter.videoInterstitialAd = videoInterstitialAd;
        return videoInterstitialAd;
    }

    /** The rewarded video's listener: AdEventForwarder passes its events on to the adapter's mediation listener. */
    public static class MediationListener implements q1.i.b.b.a.q.a {
        public final AdMobMediationAdapter adapter;

        public MediationListener(AdMobMediationAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
