package ads.render;

/** Options of an ad web view's client. */
public class ClientOptions {
}
