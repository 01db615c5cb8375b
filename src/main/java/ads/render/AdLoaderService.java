/*
 * Groups the seven creators of the client API's objects, which the constructor sets once, with a
 * list naming the objects that fell back to local ones. All three static report methods end in
 * reportFallback, which logs the name and appends it to the owner's list. AdLoaderTask describes
 * how one object is created, either by the remote provider or locally. Each of its methods returns
 * null unless a subclass overrides it.
 */
package ads.render;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/** The registry of the client API's creators; it records which objects fell back to local ones. */
public class AdLoaderService {
    public final AdManagerCreator clientBuilder;
    public final AdLoaderBuilderCreator builderFactory;
    public final MobileAdsSettingsManagerCreator settingsCreator;
    public final NativeAdViewCreator nativeAdViewCreator;
    public final RewardedVideoCreator rewardedVideoCreator;
    public final PurchaseManagerCreator purchaseManagerCreator;
    public final AdOverlayFactory overlayFactory;
    /**
     * Grows by one entry on every report call, and a repeated name is added again. Nothing here
     * clears the list, and ArrayList is not synchronized.
     */
    public final List<String> fallbacks = new ArrayList<>();

    public AdLoaderService(AdManagerCreator clientBuilder, AdLoaderBuilderCreator builderFactory, MobileAdsSettingsManagerCreator settingsCreator, NativeAdViewCreator nativeAdViewCreator, RewardedVideoCreator rewardedVideoCreator, PurchaseManagerCreator purchaseManagerCreator, AdOverlayFactory overlayFactory) {
        this.clientBuilder = clientBuilder;
        this.builderFactory = builderFactory;
        this.settingsCreator = settingsCreator;
        this.nativeAdViewCreator = nativeAdViewCreator;
        this.rewardedVideoCreator = rewardedVideoCreator;
        this.purchaseManagerCreator = purchaseManagerCreator;
        this.overlayFactory = overlayFactory;
    }

    /** Records that the named object fell back to its local stand-in. */
    public static void reportFallback(AdLoaderService owner, Context context, String name) {
        AdLog.info("Using local fallback for " + name);
        owner.fallbacks.add(name);
    }

    /**
     * Records a failure exactly like a fallback, so the list cannot tell the two apart.
     */
    public static void reportFailure(AdLoaderService owner, Context context, String name) {
        reportFallback(owner, context, name);
    }

    /**
     * A third name for the same record: all three report methods give identical results.
     */
    public static void recordFallback(AdLoaderService owner, Context context, String name) {
        reportFallback(owner, context, name);
    }

    /** One object of the client API: made by the remote provider, or locally (getOverlay, onEmptyResponse, loadNativeAd). */
    public abstract class AdLoaderTask {
        /**
         * Every default here returns null, so a subclass that overrides nothing yields null from
         * each step, whether remote or local.
         */
        public Object getOverlay() throws RemoteException { return null; }

        public Object getOverlay(AdLoaderBuilderProvider provider) throws RemoteException { return null; }

        public Object onEmptyResponse() throws RemoteException { return null; }

        public Object createManager(AdLoaderBuilderProvider provider) throws RemoteException { return null; }

        public Object loadNativeAd() throws RemoteException { return null; }

        public Object createAdLoaderBuilder(AdLoaderBuilderProvider provider) throws RemoteException { return null; }
    }
}
