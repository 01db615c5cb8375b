package ads.render;


/** Receives the bundle a preference task reads. */
public interface BundleListener {
}
