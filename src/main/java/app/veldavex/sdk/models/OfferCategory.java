package app.veldavex.sdk.models;

/**
 * The category of an offer, as given by the first entry of the offer's "category" object.
 */
public class OfferCategory {

    public final long id;
    public final String name;

    public OfferCategory(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
