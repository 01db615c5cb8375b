/*
 * Declares no methods, so implementing it adds a type tag and no behavior.
 */
package ads.render;

public interface SignalMarker {}
