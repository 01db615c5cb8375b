package ads.render;

/** Marker contract; ClientInfo is the client information of an ad request. */
public interface AdMarkerContract {
    class ClientInfo {
    }
}
