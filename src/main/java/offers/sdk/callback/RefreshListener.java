package offers.sdk.callback;

/** Told when a config request ends; extra is the config the request fetched. */
public interface RefreshListener {
    void onConfigRefreshed(boolean success, Object extra, boolean isForcedRefresh);
}
