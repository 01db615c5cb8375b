package ads.render;

import com.google.ads.mediation.AdMobMediationAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (Google Mobile Ads runtime, not served): the mediation host's rewarded video listener. It keeps the events it gets. */
public class RewardedVideoHostListener implements MediationRewardedVideoAdListener, MediationEventDispatcher {
    public final List<String> events = new ArrayList<>();

    void on(String event) {
        AdLog.info("mediation: " + event);
        events.add(event);
    }

    public void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter) { on("rewarded initialized"); }
    @Override public void onAdClosed(AdMobMediationAdapter adapter) { on("rewarded closed"); }
    @Override public void onAdOpened(AdMobMediationAdapter adapter) { on("rewarded opened"); }
    @Override public void onAdClicked(AdMobMediationAdapter adapter) { on("rewarded clicked"); }
    @Override public void onAdImpression(AdMobMediationAdapter adapter) { on("rewarded impression"); }
    @Override public void onAdEvent(AdMobMediationAdapter adapter, AdResponseHolder reward) { on("rewarded " + reward.response.amount + " " + reward.response.type); }
    @Override public void onAdError(AdMobMediationAdapter adapter, int errorCode) { on("rewarded failed " + errorCode); }
    @Override public void onAdLeftApplication(AdMobMediationAdapter adapter) { on("rewarded left application"); }
}
