package ads.render;

/** Listener of an ad web view's clicks. */
public interface ClickListener {
}
