package ads.render;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (Google Mobile Ads runtime, not served): the mediation host's banner, interstitial and native listener. It keeps the events it gets. */
public class MediationHostListener implements MediationBannerListener, MediationInterstitialListener, MediationNativeListener {
    public final List<String> events = new ArrayList<>();
    public NativeAdMapper nativeAd;

    void on(String event) {
        AdLog.info("mediation: " + event);
        events.add(event);
    }

    @Override public void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode) { on("banner failed " + errorCode); }
    @Override public void onAdClicked(MediationBannerAdapter adapter) { on("banner clicked"); }
    @Override public void onAdClosed(MediationBannerAdapter adapter) { on("banner closed"); }
    @Override public void onAdLeftApplication(MediationBannerAdapter adapter) { on("banner left application"); }
    @Override public void onAdLoaded(MediationBannerAdapter adapter) { on("banner loaded"); }
    @Override public void onAdOpened(MediationBannerAdapter adapter) { on("banner opened"); }

    @Override public void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode) { on("interstitial failed " + errorCode); }
    @Override public void onAdClicked(MediationInterstitialAdapter adapter) { on("interstitial clicked"); }
    @Override public void onAdClosed(MediationInterstitialAdapter adapter) { on("interstitial closed"); }
    @Override public void onAdLeftApplication(MediationInterstitialAdapter adapter) { on("interstitial left application"); }
    @Override public void onAdLoaded(MediationInterstitialAdapter adapter) { on("interstitial loaded"); }
    @Override public void onAdOpened(MediationInterstitialAdapter adapter) { on("interstitial opened"); }

    @Override public void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode) { on("native failed " + errorCode); }
    @Override public void onAdClicked(MediationNativeAdapter adapter) { on("native clicked"); }
    @Override public void onAdClosed(MediationNativeAdapter adapter) { on("native closed"); }
    @Override public void onAdLeftApplication(MediationNativeAdapter adapter) { on("native left application"); }
    @Override public void onAdOpened(MediationNativeAdapter adapter) { on("native opened"); }

    @Override
    public void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper mapper) {
        nativeAd = mapper;
        on("native loaded " + (mapper instanceof NativeAppInstallAdMapper ? "app install: " + ((NativeAppInstallAdMapper) mapper).d : "content: " + ((NativeContentAdMapper) mapper).d));
    }
}
