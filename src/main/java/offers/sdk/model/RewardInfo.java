package offers.sdk.model;

/** The user's reward figures passed to StatusListener.onRewardUpdate. */
public class RewardInfo {
    public final int balance;
    public final int pending;
    public final int spent;

    public RewardInfo(int balance, int pending, int spent) {
        this.balance = balance;
        this.pending = pending;
        this.spent = spent;
    }
}
