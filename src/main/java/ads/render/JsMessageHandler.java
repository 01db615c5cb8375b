package ads.render;


/** A message handler registered through the JS engine. */
public interface JsMessageHandler extends AdWebViewMessageHandler {
}
