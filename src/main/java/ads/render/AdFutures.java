package ads.render;


/** Callbacks of the runtime's futures. */
public final class AdFutures {
    public interface SuccessCallback {
        void onSuccess(Object result);
    }
}
