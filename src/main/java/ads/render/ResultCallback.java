package ads.render;

/**
 * Type-only interface with no members.
 */
public interface ResultCallback<D, R> {}
