package ads.render;


/** The ad web view client on Android 5 and later. */
public class LollipopAdWebViewClient extends AdWebViewClient {
    public LollipopAdWebViewClient(AdWebView owner, boolean rewarded) {
        super(owner, rewarded);
    }
}
