package ads.render;

/** A rewarded video's reward item: its type and amount. */
public class NativeAdResponse {
    public final String type;
    public final int amount;

    public NativeAdResponse(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
