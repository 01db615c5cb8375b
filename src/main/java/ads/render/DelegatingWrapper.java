package ads.render;

import android.annotation.TargetApi;

@Keep
@TargetApi(17)
public class DelegatingWrapper {

    public final AdWebView delegate;

    /**
     * Creates a wrapper for the given {@code delegate} {@link AdWebView} object.
     *
     * @param delegate wrapped object {@link AdWebView}
     */
    public DelegatingWrapper(AdWebView delegate) {
        this.delegate = delegate;

    }
}
