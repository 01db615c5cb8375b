package ads.render;

/** A full-screen ad overlay. */
public interface AdOverlay {
}
