package ads.render;

/** A native ad loader builder. */
public interface NativeAdHandle {
}
