package offers.sdk.callback;

/** Receives the outcome of a video ad request. */
public interface AdCallback {
    void onNotInitialized();
}
