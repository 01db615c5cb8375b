/*
 * Connects mediation requests to the ads SDK for four formats: banners, interstitials, native ads
 * and a rewarded video that is carried by an interstitial. Each request method creates its SDK
 * object and stores it in a public field. It then attaches a forwarder that passes SDK events to
 * the mediation listener with this adapter as the source, and loads the object with a request from
 * buildAdRequest. buildAdRequest merges user targeting with the bundle returned by the subclass's
 * buildExtras. The video path needs initialize before loadAd, and showVideo and showInterstitial
 * need their matching load or request to have run first. onDestroy destroys the banner and drops
 * all four held ads, while onPause and onResume act only on the banner.
 */
package com.google.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ads.render.AdOptionsParcel;
import ads.render.AdRequestConfig;
import ads.render.AdViewState;
import ads.render.AdLog;
import ads.render.InterstitialAdState;
import ads.render.NativeAdImage;
import ads.render.NativeAppInstallAdImpl;
import ads.render.NativeContentAdImpl;
import ads.render.AdEventForwarder;
import ads.render.Keep;
import ads.render.AdSettingsProvider;
import ads.render.NativeAdRequestParams;
import ads.render.AdListenerAdapter;
import ads.render.ContentAdListenerBinder;
import ads.render.InterstitialAdapterInfoProvider;
import ads.render.AdClickListener;
import ads.render.AdListenerBinder;
import ads.render.RewardedVideoHostListener;

/**
 * Base mediation adapter that requests banner, interstitial, native and video ads through the
 * ads SDK. Subclasses supply the network extras attached to each ad request.
 */
@Keep
public abstract class AdMobMediationAdapter
        implements
        MediationBannerAdapter,
        MediationNativeAdapter,
        MediationRewardedVideoAdAdapter,
        InterstitialAdapterInfoProvider {

    /**
     * Key for getting the ad unit ID from the server parameters.
     */
    public static final String AD_UNIT_ID_PARAMETER = "pubid";

    /**
     * Set by requestBannerAd and read by getBannerView, onPause, onResume and onDestroy; it is
     * null before the first banner request and after onDestroy.
     */
    public AdView bannerAdView;
    /**
     * Replaced on every requestInterstitialAd call; showInterstitial dereferences it without a
     * null check.
     */
    public InterstitialAd interstitialAd;

    /**
     * Holds the loader from the latest native request, or null if building that loader threw a
     * RemoteException.
     */
    public AdLoader adLoader;
    /**
     * Only initialize sets this; loadAd tests it to detect that initialize has not run yet.
     */
    public Context appContext;
    /**
     * A new one is created on every loadAd call; showVideo dereferences it without a null check.
     */
    public InterstitialAd videoInterstitialAd;
    /**
     * Non-null once initialize has run, and nothing in this class clears it, so isInitialized
     * stays true even after onDestroy.
     */
    public MediationRewardedVideoAdListener mediationListener;

    /**
     * One instance is created per adapter and attached to every video interstitial that loadAd
     * creates.
     */
    public final RewardedVideoAdListener defaultAdListener = new MediationListener(this);

    @Override
    public void initialize(Context context, MediationAdRequest adRequest, String userId,
                           MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle networkExtras) {
        // Keeps the application context rather than the passed one, so a short-lived context such
        // as an activity is not held by the adapter.
        appContext = context.getApplicationContext();
        this.mediationListener = listener;

        // Assumes the listener is a RewardedVideoHostListener; any other type fails here with a ClassCastException.
        final RewardedVideoHostListener hostListener =
                (RewardedVideoHostListener) listener;
        // Success is reported at once, before any ad loads; adRequest, userId, serverParameters
        // and networkExtras are not used here.
        hostListener.onInitializationSucceeded(this);
    }

    @Override
    public boolean isInitialized() {
        // True exactly when initialize has stored a listener.
        return mediationListener != null;
    }

    @Override
    public void loadAd(MediationAdRequest adRequest, Bundle mediationServerParameters,
                       Bundle networkExtras) {
        Context appContext = this.appContext;
        // Both fields are set only by initialize, so this guard turns an out-of-order call into a
        // log line instead of a NullPointerException.
        if (appContext == null || mediationListener == null) {
            AdLog.log("AdMobAdapter.loadAd called before initialize.");
            return;
        }

        // Each call builds a fresh ad, so the set-once check below never sees an ID left over from
        // an earlier loadAd.
        InterstitialAd videoAd = new InterstitialAd(appContext);
        this.videoInterstitialAd = videoAd;
        videoAd.a.i = true;

        // The ad unit ID may only be assigned once.
        String adUnitId = getAdUnitId(mediationServerParameters);
        InterstitialAdState videoAdState = videoAd.a;
        // On a newly built ad this throws only if construction already filled in the value;
        // repeated loadAd calls do not trip it.
        if (videoAdState.g != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        videoAdState.g = adUnitId;

        // Re-reads the field assigned just above, so currentVideoAd is the same object as videoAd.
        InterstitialAd currentVideoAd = this.videoInterstitialAd;
        RewardedVideoAdListener listener = this.defaultAdListener;
        InterstitialAdState listenerState = currentVideoAd.a;
        try {
            // The listener is stored before the check on listenerState.f, so it is kept even when
            // f is still null; a RemoteException from f is logged and the load below still runs.
            listenerState.h = listener;
            if (listenerState.f != null) {
                // A null listener is passed on as null rather than wrapped in AdEventForwarder.
                listenerState.f.a(listener != null ? new AdEventForwarder(listener) : null);
            }
        } catch (RemoteException e) {
            AdLog.warning("Failed to set the AdListener.", e);
        }

        // Loads with the stored application context, not a caller-supplied one.
        videoInterstitialAd
                .a(
                        buildAdRequest(this.appContext, adRequest, networkExtras,
                                mediationServerParameters));
    }

    @Override
    public Bundle getInterstitialAdapterInfo() {
        // A new bundle is built on every call, so a caller that changes it does not affect later
        // calls.
        final Bundle adapterInfo = new Bundle();
        adapterInfo.putInt("capabilities", 1);
        return adapterInfo;
    }

    /**
     * Returns an ad loader builder tied to the given context and ad unit ID.
     */
    public AdLoader.Builder createAdLoaderBuilder(
            Context context, String adUnitId) {
        // requestNativeAd gets its builder only through this method, so an override here changes
        // the builder used by every native request.
        return new AdLoader.Builder(context, adUnitId);
    }

    @Override
    public void onDestroy() {
        // Only the banner receives an explicit destroy call; the interstitial, loader and video ad
        // are released by nulling their fields.
        BaseAdView adView = this.bannerAdView;
        if (adView != null) {
            AdViewState adViewState = adView.a;
            try {
                if (adViewState.i != null) {
                    adViewState.i.destroy();
                }
            } catch (RemoteException e) {
                // A failed destroy is logged, and the banner field is still cleared on the next
                // line.
                AdLog.warning("Failed to destroy AdView.", e);
            }
            this.bannerAdView = null;
        }
        // Each of these three fields ends up null whether or not it was set; mediationListener is
        // left unchanged.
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
        // Acts only on the banner; interstitial, native and video ads get no pause call.
        BaseAdView adView = this.bannerAdView;
        if (adView != null) {
            AdViewState adViewState = adView.a;
            try {
                // Skipped while adViewState.i is null; a RemoteException is logged and not
                // rethrown.
                if (adViewState.i != null) {
                    adViewState.i.e();
                }
            } catch (RemoteException e) {
                AdLog.warning("Failed to call pause.", e);
            }
        }
    }

    @Override
    public void onResume() {
        // Mirrors onPause, calling n() instead of e(), with the same null checks and exception
        // handling.
        BaseAdView adView = this.bannerAdView;
        if (adView != null) {
            AdViewState adViewState = adView.a;
            try {
                if (adViewState.i != null) {
                    adViewState.i.n();
                }
            } catch (RemoteException e) {
                AdLog.warning("Failed to call resume.", e);
            }
        }
    }

    @Override
    public View getBannerView() {
        // Returns null before requestBannerAd and after onDestroy.
        return bannerAdView;
    }

    @Override
    public void requestBannerAd(Context context, MediationBannerListener listener,
                                Bundle serverParameters, AdSize adSize,
                                MediationAdRequest adRequest, Bundle networkExtras) {
        // Each call creates a new AdView and overwrites the field, replacing any earlier banner.
        bannerAdView = new AdView(context);
        // Copies the width and height into a new AdSize rather than passing on the caller's
        // instance.
        bannerAdView.setAdSize(new AdSize(adSize.width, adSize.height));
        bannerAdView.setAdUnitId(getAdUnitId(serverParameters));
        // Banner events reach the mediation listener through the forwarder, which adds this
        // adapter as the source.
        bannerAdView.setAdListener(new BannerAdForwarder(this, listener));

        BaseAdView adView = this.bannerAdView;
        AdRequest request = buildAdRequest(context, adRequest, networkExtras, serverParameters);
        AdViewState adViewState = adView.a;
        AdRequestConfig requestParcel = request.a;
        try {
            // adViewState.e() is called first when i is missing, because the next line calls a()
            // on i directly.
            if (adViewState.i == null) {
                adViewState.e();
            }
            // Only when i.a(...) returns true is the request's contentUrl copied into
            // adViewState.a; a RemoteException is logged and the mediation listener is not told of
            // the failure.
            if (adViewState.i.a(adViewState.b.buildRequest(adViewState.n.getContext(), requestParcel))) {
                adViewState.a.a_4 = requestParcel.contentUrl;
            }
        } catch (RemoteException e) {
            AdLog.warning("Failed to load ad.", e);
        }
    }

    /**
     * Passes banner events on to the listener with this adapter as the source.
     */
    public static final class BannerAdForwarder extends AdListener
            implements AdClickListener {
        public final AdMobMediationAdapter adapter;
        public final MediationBannerListener listener;

        /**
         * Both references are final, so every event from one banner goes to the listener and
         * adapter given at request time.
         */
        public BannerAdForwarder(AdMobMediationAdapter adapter, MediationBannerListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The SDK error code is passed on unchanged.
            listener.onAdFailedToLoad(adapter, errorCode);
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed(adapter);
        }

        @Override
        public void onAdLeftApplication() {
            listener.onAdLeftApplication(adapter);
        }

        @Override
        public void onAdLoaded() {
            listener.onAdLoaded(adapter);
        }

        @Override
        public void onAdOpened() {
            listener.onAdOpened(adapter);
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked(adapter);
        }
    }

    @Override
    public void requestInterstitialAd(Context context,
                                      MediationInterstitialListener listener, Bundle serverParameters,
                                      MediationAdRequest adRequest, Bundle networkExtras) {
        // Unlike loadAd, this has no initialize precondition and uses the given context rather
        // than the application context.
        InterstitialAd newInterstitialAd = this.interstitialAd = new InterstitialAd(context);

        // The ad unit ID may only be assigned once.
        String adUnitId = getAdUnitId(serverParameters);
        InterstitialAdState newAdState = newInterstitialAd.a;
        // The new ad has not yet received an ID, so this throws only if construction already
        // filled in the value.
        if (newAdState.g != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        newAdState.g = adUnitId;

        InterstitialAd interstitial = this.interstitialAd;
        InterstitialAdForwarder forwarder = new InterstitialAdForwarder(this, listener);
        InterstitialAdState listenerState = interstitial.a;
        try {
            // The forwarder is stored in d first; it is also wrapped in an AdListenerBinder and
            // passed to f when f exists, and a RemoteException there is only logged.
            listenerState.d = forwarder;
            if (listenerState.f != null) {
                listenerState.f.b(new AdListenerBinder(forwarder));
            }
        } catch (RemoteException e) {
            AdLog.warning("Failed to set the AdListener.", e);
        }
        // This call sits outside the try block, so it runs even when the binder step above threw.
        interstitial.a.a(forwarder);

        interstitialAd
                .a(buildAdRequest(context, adRequest, networkExtras, serverParameters));
    }

    @Override
    public void showInterstitial() {
        // Requires a prior requestInterstitialAd with no onDestroy since; otherwise interstitialAd
        // is null and this throws NullPointerException.
        interstitialAd.a();
    }

    @Override
    public void showVideo() {
        // Requires a successful loadAd with no onDestroy since; otherwise videoInterstitialAd is
        // null and this throws NullPointerException.
        videoInterstitialAd.a();
    }

    /**
     * Passes interstitial events on to the listener with this adapter as the source.
     */
    public static final class InterstitialAdForwarder extends
            AdListener
            implements AdClickListener {
        public final AdMobMediationAdapter adapter;
        public final MediationInterstitialListener listener;

        /**
         * Holds the listener passed to requestInterstitialAd, and every callback names this
         * adapter as the source.
         */
        public InterstitialAdForwarder(AdMobMediationAdapter adapter,
                                       MediationInterstitialListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void onAdOpened() {
            listener.onAdOpened(adapter);
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed(adapter);
        }

        @Override
        public void onAdLoaded() {
            listener.onAdLoaded(adapter);
        }

        @Override
        public void onAdLeftApplication() {
            listener.onAdLeftApplication(adapter);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The SDK error code is passed on unchanged.
            listener.onAdFailedToLoad(adapter, errorCode);
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked(adapter);
        }
    }

    @Override
    public void requestNativeAd(
            Context context,
            MediationNativeListener listener,
            Bundle serverParameters,
            NativeMediationAdRequest options,
            Bundle networkExtras) {
        // One forwarder serves as the general event listener and also as the loaded-ad listener
        // for both native formats registered below.
        final NativeAdForwarder forwarder = new NativeAdForwarder(this, listener);

        // Reads the ID with the same key as getAdUnitId but without calling it, so an override of
        // getAdUnitId does not affect native requests.
        final AdLoader.Builder builder = createAdLoaderBuilder(context,
                serverParameters.getString(AD_UNIT_ID_PARAMETER));
        try {
            // If registering the listener fails, the request still continues, but its events are
            // not forwarded.
            builder.b.a(new AdListenerBinder(forwarder));
        } catch (RemoteException e) {
            AdLog.warning("Failed to set AdListener.", e);
        }

        // Assumes the options are a NativeAdRequestParams; any other type fails here with a ClassCastException.
        final NativeAdRequestParams nativeAdOptions = ((NativeAdRequestParams) options);
        NativeAdOptions adapterOptions;
        // Null options from the request produce null adapterOptions, and the options call further
        // down is then skipped.
        if (nativeAdOptions.options == null) {
            adapterOptions = null;
        } else {
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            AdOptionsParcel optionsParcel = nativeAdOptions.options;
            optionsBuilder.a = optionsParcel.manualImpressions;
            optionsBuilder.b = optionsParcel.imageOrientation;
            optionsBuilder.c = optionsParcel.requestMultipleImages;
            // Fields are copied according to the parcel version: version 1 copies only the first
            // three, version 2 adds adsPerPage, and version 3 or later also copies video options
            // when videoOptions is non-null. A version-2 parcel that has videoOptions set still
            // gets no video options.
            if (optionsParcel.version >= 2) {
                optionsBuilder.e = optionsParcel.adsPerPage;
            }
            AdOptionsParcel versionedParcel = nativeAdOptions.options;
            if (versionedParcel.version >= 3 && versionedParcel.videoOptions != null) {
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                videoOptionsBuilder.a = nativeAdOptions.options.videoOptions.value;
                optionsBuilder.d = new VideoOptions(videoOptionsBuilder, null);
            }
            adapterOptions = optionsBuilder.a();
        }

        if (adapterOptions != null) {
            try {
                builder.b.a(new AdOptionsParcel(adapterOptions));
            } catch (RemoteException e) {
                AdLog.warning("Failed to specify native ad options", e);
            }
        }

        List<String> appInstallFormats = nativeAdOptions.formats;
        // Formats are compared as strings: ["1", "2"] registers both the app install and content
        // listeners, while a null or empty list registers neither.
        if (appInstallFormats != null && appInstallFormats.contains("2")) {
            try {
                builder.b.a(new AdListenerAdapter(forwarder));
            } catch (RemoteException e) {
                AdLog.warning("Failed to add app install ad listener", e);
            }
        }
        List<String> contentFormats = nativeAdOptions.formats;
        if (contentFormats != null && contentFormats.contains("1")) {
            try {
                builder.b.a(new ContentAdListenerBinder(forwarder));
            } catch (RemoteException e) {
                AdLog.warning("Failed to add content ad listener", e);
            }
        }

        AdLoader loader;
        try {
            // W0() can throw a RemoteException, which is handled below by leaving the loader null.
            loader = new AdLoader(builder.a, builder.b.W0());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            // On failure the loader is null, and the load below is skipped.
            loader = null;
        }
        // The field is overwritten even with null, so a failed build also clears the loader from
        // any earlier native request.
        adLoader = loader;
        if (loader == null) {
            return;
        }
        // The native request object serves as the MediationAdRequest for targeting, so its user
        // data goes into the ad request.
        AdRequest request = buildAdRequest(context, options, networkExtras, serverParameters);
        AdRequestConfig requestParcel = request.a;
        try {
            // A load failure is logged only; the mediation listener gets no onAdFailedToLoad call.
            loader.c.b(loader.a.buildRequest(loader.b, requestParcel));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    /**
     * Passes native ad events on to the listener with this adapter as the source; onAdLoaded() is
     * not passed on.
     */
    public static final class NativeAdForwarder extends
            AdListener
            implements
            NativeAppInstallAd.OnAppInstallAdLoadedListener,
            NativeContentAd.OnContentAdLoadedListener,
            AdClickListener {
        public final AdMobMediationAdapter adapter;
        public final MediationNativeListener requestListener;

        /**
         * Holds the listener passed to requestNativeAd; the callbacks that are forwarded name this
         * adapter as the source.
         */
        public NativeAdForwarder(AdMobMediationAdapter adapter,
                                 MediationNativeListener listener) {
            this.adapter = adapter;
            this.requestListener = listener;
        }

        @Override
        public void onAdOpened() {
            requestListener.onAdOpened(adapter);
        }

        @Override
        public void onAdClosed() {
            requestListener.onAdClosed(adapter);
        }

        @Override
        public void onAdLoaded() {
            // Not forwarded to the mediation listener.
        }

        @Override
        public void onAdLeftApplication() {
            requestListener.onAdLeftApplication(adapter);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The SDK error code is passed on unchanged.
            requestListener.onAdFailedToLoad(adapter, errorCode);
        }

        @Override
        public void onAdClicked() {
            requestListener.onAdClicked(adapter);
        }
    }

    public AdRequest buildAdRequest(Context context,
                                       MediationAdRequest adRequest, Bundle networkExtras,
                                       Bundle mediationServerParameters) {
        // Targeting is copied only for values that are set, so a missing value leaves the
        // builder's default in place.
        final AdRequest.Builder builder = new AdRequest.Builder();

        final Date birthday = adRequest.b();
        if (birthday != null) {
            builder.a.birthday = birthday;
        }

        // A gender of 0 leaves the builder untouched; any other value is copied as is.
        final int gender = adRequest.g();
        if (gender != 0) {
            builder.a.gender = gender;
        }

        final Set<String> keywords = adRequest.d();
        // Null keywords add nothing; otherwise each keyword is added to the builder's collection
        // one at a time.
        if (keywords != null) {
            for (String keyword : keywords) {
                builder.a.keywords.add(keyword);
            }
        }

        final Location location = adRequest.f();
        if (location != null) {
            builder.a.location = location;
        }

        // When c() is true, the device ID from core services, looked up with the given context, is
        // added to the test devices.
        if (adRequest.c()) {
            final String deviceId = AdSettingsProvider.getCoreServices().getDeviceId(context);
            builder.a.testDevices.add(deviceId);
        }

        // A value of -1 leaves requestType unset, 1 gives 1, and any other value, such as 0 or 2,
        // gives 0.
        if (adRequest.e() != -1) {
            final int directedForChildren = adRequest.e() != 1 ? 0 : 1;
            builder.a.requestType = directedForChildren;
        }

        // Copied unconditionally, so a false value overwrites any default on the builder.
        final boolean testing = adRequest.a();
        builder.a.designedForFamilies = testing;

        // buildExtras must not return null, because the bundle is stored under the AdMobAdapter
        // class name and getBoolean is then called on it.
        final Bundle extras = buildExtras(networkExtras, mediationServerParameters);
        builder.a.adMobExtras
                .putBundle(AdMobAdapter.class.getName(), extras);
        // When the extras set "_emulatorLiveAds" to true, one fixed entry is removed again from
        // the test devices, including one that c() added above.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean(
                "_emulatorLiveAds")) {
            builder.a.testDevices
                    .remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        // The request is built from the builder state gathered above, with null as the second
        // argument.
        return new AdRequest(builder, null);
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
        // Returns null when serverParameters has no "pubid" entry.
        return serverParameters.getString(AD_UNIT_ID_PARAMETER);
    }

    /**
     * Maps a native app install ad onto the mediation app install ad mapper.
     */
    public static class AppInstallAdMapper extends NativeAppInstallAdMapper {
        public final NativeAppInstallAd nativeAppInstallAd;

        /**
         * Each text field is read through its own guarded remote call; a RemoteException is logged
         * and that field is left null.
         */
        public AppInstallAdMapper(NativeAppInstallAd appInstallAd) {
            this.nativeAppInstallAd = appInstallAd;
            // Assumes the ad is a NativeAppInstallAdImpl; any other type fails here with a
            // ClassCastException.
            NativeAppInstallAdImpl ad = (NativeAppInstallAdImpl) appInstallAd;
            CharSequence price = null;
            CharSequence headline;
            try {
                headline = ad.a_4.i();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get headline.", ex);
                headline = null;
            }
            d = headline != null ? headline.toString() : null;
            e = ad.b;
            CharSequence body;
            try {
                body = ad.a_4.j();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get body.", ex);
                body = null;
            }
            f = body != null ? body.toString() : null;
            g = ad.c;
            CharSequence callToAction;
            try {
                callToAction = ad.a_4.k();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get call to action.", ex);
                callToAction = null;
            }
            h = callToAction != null ? callToAction.toString() : null;
            // b() is called twice, and i is assigned only when it returns non-null, so otherwise i
            // keeps its default.
            if (appInstallAd.b() != null) {
                i = appInstallAd.b();
            }
            String store;
            try {
                store = ad.a_4.L();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get store", ex);
                store = null;
            }
            // The store is read a second time only when the first read returned non-null; j is set
            // from that second read, and j stays unassigned when the first read returns null.
            if (store != null) {
                CharSequence storeText;
                try {
                    storeText = ad.a_4.L();
                } catch (RemoteException ex) {
                    AdLog.error("Failed to get store", ex);
                    storeText = null;
                }
                j = storeText != null ? storeText.toString() : null;
            }
            String priceValue;
            try {
                priceValue = ad.a_4.C();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get price.", ex);
                priceValue = null;
            }
            // The price is fetched a second time only if the first fetch returned non-null; price
            // stays null if that second call throws, and so does k.
            if (priceValue != null) {
                try {
                    price = ad.a_4.C();
                } catch (RemoteException ex) {
                    AdLog.error("Failed to get price.", ex);
                }
                k = price != null ? price.toString() : null;
            }
            a = true;
            b = true;
            try {
                // f() is called once for the null check and again for the value; ad.d receives it
                // only when non-null, but l is given ad.d either way.
                if (ad.a_4.f() != null) {
                    ad.d.a(ad.a_4.f());
                }
            } catch (RemoteException ex) {
                AdLog.error("Exception occurred while getting video controller", ex);
            }
            l = ad.d;
        }
    }

    /**
     * Maps a native content ad onto the mediation content ad mapper.
     */
    public static class ContentAdMapper extends NativeContentAdMapper {
        public final NativeContentAd nativeContentAd;

        /**
         * Follows the same guarded read pattern as AppInstallAdMapper: a RemoteException is logged
         * and the affected field is left null.
         */
        public ContentAdMapper(NativeContentAd contentAd) {
            this.nativeContentAd = contentAd;
            // Assumes the ad is a NativeContentAdImpl; any other type fails here with a
            // ClassCastException.
            NativeContentAdImpl ad = (NativeContentAdImpl) contentAd;
            CharSequence attribution = null;
            CharSequence headline;
            try {
                headline = ad.a_4.i();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get headline.", ex);
                headline = null;
            }
            d = headline != null ? headline.toString() : null;
            e = ad.b;
            CharSequence body;
            try {
                body = ad.a_4.j();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get body.", ex);
                body = null;
            }
            f = body != null ? body.toString() : null;
            NativeAdImage image = ad.c;
            // g is assigned only when the image exists, so a missing image leaves the mapper's
            // default.
            if (image != null) {
                g = image;
            }
            CharSequence callToAction;
            try {
                callToAction = ad.a_4.k();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get call to action.", ex);
                callToAction = null;
            }
            h = callToAction != null ? callToAction.toString() : null;
            try {
                // attribution starts as null, so a RemoteException here leaves i null.
                attribution = ad.a_4.I();
            } catch (RemoteException ex) {
                AdLog.error("Failed to get attribution.", ex);
            }
            i = attribution != null ? attribution.toString() : null;
            a = true;
            b = true;
            try {
                // As in AppInstallAdMapper, j is given ad.d even when f() returns null or throws.
                if (ad.a_4.f() != null) {
                    ad.d.a(ad.a_4.f());
                }
            } catch (RemoteException ex) {
                AdLog.error("Exception occurred while getting video controller", ex);
            }
            j = ad.d;
        }
    }

    public static MediationRewardedVideoAdListener getMediationListener(AdMobMediationAdapter adapter) {
        // Static accessor that returns null until initialize has stored a listener.
        return adapter.mediationListener;
    }

    public static InterstitialAd setVideoInterstitialAd(AdMobMediationAdapter adapter,
            InterstitialAd videoInterstitialAd) {
        // Returns the value it stores, so the call can be used inside an expression.
        adapter.videoInterstitialAd = videoInterstitialAd;
        return videoInterstitialAd;
    }

    /** The rewarded video's listener: AdEventForwarder passes its events on to the adapter's mediation listener. */
    public static class MediationListener implements RewardedVideoAdListener {
        /**
         * The adapter whose defaultAdListener field holds this instance.
         */
        public final AdMobMediationAdapter adapter;

        public MediationListener(AdMobMediationAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
