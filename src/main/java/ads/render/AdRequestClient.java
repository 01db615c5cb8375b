package ads.render;


/** The client side of one ad request: its response listener, finished once answered or failed. */
public class AdRequestClient {
    public final ResponseListener responseListener;
    public boolean finished;

    public AdRequestClient(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void finish() {
        finished = true;
    }

    public interface ResponseListener {
        void onResponse(AdResponse response);
    }
}
