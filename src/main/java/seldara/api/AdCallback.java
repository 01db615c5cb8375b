package seldara.api;

/**
 * Observer of the interstitial and rewarded components: their state changes (the STATE_ constants
 * of {@link AdController}) and the end of a rewarded video, which earns the reward.
 */
public interface AdCallback {
    void onInterstitialAdStateChanged(int state);

    void onRewardedAdStateChanged(int state);

    void onRewardedAdComplete();
}
