package app.veldavex.sdk.models.types;

/**
 * The SDK's monetization tools. The id is what the server knows the tool by (sent as
 * monetization_tool and in report URLs).
 */
public enum OfferType {
    SURVEYS(1),
    SDK_WALL(2),
    REWARDED_VIDEO(3);

    public final int id;

    OfferType(int id) {
        this.id = id;
    }
}
