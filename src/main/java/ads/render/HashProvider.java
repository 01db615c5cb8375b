package ads.render;


/** The hash base under the name the truncated digest uses. */
public abstract class HashProvider extends HashAlgorithm {
}
