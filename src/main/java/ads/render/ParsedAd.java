package ads.render;


/** A native ad parsed from its JSON. */
public final class ParsedAd {
    public interface Result {
    }
}
