package ads.render;


/** Hands the request service's answer to the client. */
public class AdResponseCallback {
    public final AdRequestClient client;

    public AdResponseCallback(AdRequestClient client) {
        this.client = client;
    }

    public void onResponse(AdResponse response) {
        client.responseListener.onResponse(response);
        client.finish();
    }
}
