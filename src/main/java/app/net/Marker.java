package app.net;

/**
 * Marker interface without members.
 */
public interface Marker {
}
