/*
 * Holds one process-wide provider, created in the static initializer, which owns a core-service
 * registry and a set of factories. The static getters read the instance under a shared lock, so a
 * replacement stored by setInstance is visible to later callers on any thread.
 */
package ads.render;

@Keep
public class AdSettingsProvider {
    public static AdSettingsProvider instance;
    public static final Object lock;

    static {
        lock = new Object();
        setInstance(new AdSettingsProvider());
    }

    public final AdLoaderService factoryRegistry;
    public final AdLoaderRegistry coreServices;

    public AdSettingsProvider() {
        this.coreServices = new AdLoaderRegistry();
        // Every factory is built once here, so all callers of getFactories share these creators
        // until the instance is replaced.
        this.factoryRegistry = new AdLoaderService(new AdManagerCreator(), new AdLoaderBuilderCreator(), new MobileAdsSettingsManagerCreator(), new NativeAdViewCreator(), new RewardedVideoCreator(), new PurchaseManagerCreator(), new AdOverlayFactory());
    }

    public static AdLoaderRegistry getCoreServices() {
        return getInstance().coreServices;
    }

    public static AdLoaderService getFactories() {
        return getInstance().factoryRegistry;
    }

    public static AdSettingsProvider getInstance() {
        synchronized (lock) {
            return instance;
        }
    }

    /**
     * No null check is made; after storing null, both static getters throw on their next call.
     */
    public static void setInstance(final AdSettingsProvider instance) {
        synchronized (lock) {
            AdSettingsProvider.instance = instance;
        }
    }
}
