package ads.render;


/** An ad request for one ad unit, as the request service receives it. */
public class AdRequest {
    public final AdLoadRequest request;
    public final String adUnitId;

    public AdRequest(AdLoadRequest request, String adUnitId) {
        this.request = request;
        this.adUnitId = adUnitId;
    }
}
