package ads.render;

/** Cookie settings of an ad request. */
public class CookieSettings {
}
