package ads.render;

/** Events of an ad response; Listener receives them. */
public final class AdEvents {
    public interface Listener {
    }
}
