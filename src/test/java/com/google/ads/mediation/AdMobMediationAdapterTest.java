/*
 * Robolectric tests of the AdMob mediation adapter, which takes banner, interstitial, native and
 * rewarded-video requests from the host and reports what happens to a host listener.
 * MediationHostListener and RewardedVideoHostListener record each callback as a string, so a test
 * asserts the whole sequence in order. unit() builds the server-parameter bundle that carries the
 * ad unit id, and request is one AdRequestParams2 shared by every test.
 */
package com.google.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.render.AdRequestConfig;
import ads.render.AdRequestParams2;
import ads.render.AdSettingsProvider;
import ads.render.MediationHostListener;
import ads.render.NativeAdRequestParams;
import ads.render.RewardedVideoHostListener;

@RunWith(RobolectricTestRunner.class)
public class AdMobMediationAdapterTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * requestMapsTheMediationRequest reads gender 1, request type 1 and the "games" keyword back
     * out of this request.
     */
    final AdRequestParams2 request = new AdRequestParams2(null, 1, Collections.singleton("games"), null, true, 1, false);

    static Bundle unit(String id) {
        Bundle server = new Bundle();
        server.putString(AdMobMediationAdapter.AD_UNIT_ID_PARAMETER, id);
        return server;
    }

    @Test
    public void bannerAndInterstitialReachTheListener() {
        AdMobAdapter adapter = new AdMobAdapter();
        MediationHostListener listener = new MediationHostListener();
        adapter.requestBannerAd(context, listener, unit("ca-app-pub-1/1"), new AdSize(320, 50), request, null);
        // An empty bundle carries no ad unit id; this second banner request is the one that
        // reports "banner failed 1".
        adapter.requestBannerAd(context, listener, new Bundle(), new AdSize(320, 50), request, null);
        adapter.requestInterstitialAd(context, listener, unit("ca-app-pub-1/2"), request, null);
        adapter.showInterstitial();
        // Closing through this field path produces the closed event that ends the expected
        // sequence.
        adapter.interstitialAd.a.f.close();
        assertEquals(Arrays.asList("banner loaded", "banner failed 1", "interstitial loaded", "interstitial opened", "interstitial closed"), listener.events);
    }

    @Test
    public void nativeAdsReachTheListenerMapped() {
        AdMobAdapter adapter = new AdMobAdapter();
        MediationHostListener listener = new MediationHostListener();
        // The last list argument decides the native format: "2" yields the app install event and
        // "1" the content event, in the order asserted below.
        adapter.requestNativeAd(context, listener, unit("ca-app-pub-1/3"), new NativeAdRequestParams(null, 0, null, null, false, -1, false, null, Collections.singletonList("2")), null);
        adapter.requestNativeAd(context, listener, unit("ca-app-pub-1/4"), new NativeAdRequestParams(null, 0, null, null, false, -1, false, null, Collections.singletonList("1")), null);
        assertEquals(Arrays.asList("native loaded app install: Placeholder app", "native loaded content: Placeholder app"), listener.events);
    }

    @Test
    public void rewardedVideoInitializesShowsAndRewards() {
        AdMobAdapter adapter = new AdMobAdapter();
        RewardedVideoHostListener listener = new RewardedVideoHostListener();
        adapter.initialize(context, request, "user", listener, unit("ca-app-pub-1/5"), null);
        adapter.loadAd(request, unit("ca-app-pub-1/5"), null);
        // The ad is kept in a local before showing, because the adapter clears videoInterstitialAd
        // once the video closes, as the last assertion checks.
        InterstitialAd video = adapter.videoInterstitialAd;
        adapter.showVideo();
        video.a.f.close();
        // After initialization, the close yields opened, impression, the 10-coin reward and
        // closed, in that order.
        List<String> expected = Arrays.asList("rewarded initialized", "rewarded opened", "rewarded impression", "rewarded 10 coins", "rewarded closed");
        assertEquals(expected, listener.events);
        assertTrue(adapter.videoInterstitialAd == null);
    }

    @Test
    public void requestMapsTheMediationRequest() {
        // The device's id from the core services must be among the test devices, and the adapter's
        // class name keys its extras bundle.
        AdRequestConfig config = new AdMobAdapter().buildAdRequest(context, request, new Bundle(), unit("x")).a;
        assertEquals(1, config.gender);
        assertTrue(config.keywords.contains("games"));
        assertTrue(config.testDevices.contains(AdSettingsProvider.getCoreServices().getDeviceId(context)));
        assertEquals(1, config.requestType);
        assertTrue(config.adMobExtras.containsKey(AdMobAdapter.class.getName()));
    }
}
