package offers.sdk.callback;

import offers.sdk.model.RewardInfo;

/** The app's listener of the SDK's state. */
public interface StatusListener {
    void onInitFinished();

    void onRewardUpdate(RewardInfo info);
}
