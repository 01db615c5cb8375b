package ads.render;

import java.util.Map;

/** Handles one kind of message (gmsg) that an ad web view sends, with its parameters. */
public interface AdWebViewMessageHandler {
    void handle(AdWebView adWebView, Map<String, String> params);
}
