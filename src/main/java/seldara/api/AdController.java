package seldara.api;

import android.content.Context;

/**
 * Component states are plain ints: values from 0 to 6 track progress toward ready, and negative
 * values mark error or disabled.
 */
public abstract class AdController {
    /**
     * The component has not been initialized yet
     */
    public static final int STATE_NEEDS_INITIALIZATION = 0;
    /**
     * The SDK is attempting to initialize this component
     */
    public static final int STATE_INITIALIZING = 1;
    /**
     * The SDK needs to download new campaigns for this component
     */
    public static final int STATE_NEEDS_CAMPAIGN_REFRESH = 2;
    /**
     * The SDK is refreshing the campaigns of this component
     */
    public static final int STATE_REFRESHING_CAMPAIGN = 3;
    /**
     * The component needs to download its ad
     */
    public static final int STATE_NEEDS_DOWNLOAD = 4;
    /**
     * The component is downloading its ad
     */
    public static final int STATE_DOWNLOADING = 5;
    /**
     * The component is ready to be shown
     */
    public static final int STATE_READY = 6;
    /**
     * An error has occurred, see {@link AdController#getError()}
     */
    public static final int STATE_ERROR = -2;

    /**
     * The component is disabled.
     */
    public static final int STATE_DISABLED = -1;

    /**
     * Returns the error that occurred with this component.
     *
     * @return The error
     */
    public abstract AdError getError();

    /**
     * Shows the offer wall.
     *
     * @param context The activity to show the offer wall on.
     */
    public abstract void showOfferWall(Context context);

    /**
     * Registers a listener for offer wall events.
     */
    public abstract void registerOfferWallCallback(OfferWallListener lis);

    /**
     * Removes a previously registered offer wall listener.
     */
    public abstract void unregisterOfferWallCallback(OfferWallListener lis);

    /**
     * Displays an interstitial ad.
     *
     * @param context An activity context.
     */
    public abstract void showInterstitialAd(Context context);

    /**
     * Registers an observer of component state changes.
     *
     * @param call an observer which responds when the component
     *                 has changed state
     */
    public abstract void registerCallback(AdCallback call);

    /**
     * Removes a previously registered observer.
     *
     * @param call an observer which responds when the component
     *                 has changed state
     */
    public abstract void unregisterCallback(AdCallback call);

    /**
     * Plays a rewarded video ad.
     *
     * @param cx An activity context.
     */
    public abstract void showRewardedAd(Context cx);

    /**
     * The offer wall readiness check is left to subclasses, unlike the interstitial and rewarded
     * checks below.
     */
    public abstract boolean isOfferWallReady();

    /**
     * Only STATE_READY counts as ready, so every other state, including errors and disabled,
     * reports false.
     */
    public boolean isInterstitialAdReady() {
        return getInterstitialAdState() == STATE_READY;
    }

    /**
     * Follows the same rule as isInterstitialAdReady, applied to the rewarded ad state.
     */
    public boolean isRewardedAdReady() {
        return getRewardedAdState() == STATE_READY;
    }

    /**
     * Returns one of the STATE_ constants declared above.
     */
    public abstract int getRewardedAdState();

    public abstract int getInterstitialAdState();

    public abstract int getOfferWallState();

    public abstract void setPlayerMetaData(PlayerMetaData t);

    /**
     * Every call delegates to SeldaraSdk.get, so the returned instance depends on that method.
     */
    public static AdController get() {
        return com.seldara.android.internal.SeldaraSdk.get();
    }
}
