package offers.sdk.callback;

import offers.sdk.model.OfferwallModel;

/** Told when the offer wall's content has loaded, or failed to. */
public interface OfferwallListener {
    void onOfferwallLoaded(boolean loaded, OfferwallModel model);
}
