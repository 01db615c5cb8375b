/*
 * Empty final marker type that only implements AdMarkerContract and is annotated @Keep.
 */
package ads.render;

@Keep
public final class AdMarker implements AdMarkerContract {
}
