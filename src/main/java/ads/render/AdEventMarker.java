/*
 * Declares an empty marker interface that carries no methods.
 */
package ads.render;

public interface AdEventMarker {}
