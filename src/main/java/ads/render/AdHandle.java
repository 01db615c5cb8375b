package ads.render;

/** A loaded ad's remote handle. */
public interface AdHandle {
}
