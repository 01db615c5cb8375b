package ads.render;

/** The native ad loader builder handed out when none can be created. */
public class EmptyNativeAd implements NativeAdHandle {
}
