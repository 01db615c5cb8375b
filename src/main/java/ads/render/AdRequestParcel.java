package ads.render;


/** The ad request behind a response, with its id. */
public class AdRequestParcel {
    public final AdLoadRequest loadRequest;
    public final String requestId;

    public AdRequestParcel(AdLoadRequest loadRequest, String requestId) {
        this.loadRequest = loadRequest;
        this.requestId = requestId;
    }
}
