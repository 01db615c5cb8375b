package offers.sdk.callback;

/** The callback a video ad request of this kind must pass (OfferSdk.requestVideoAd checks it). */
public interface VideoCallbackHandler extends AdCallback {
}
