package ads.render;

/** Signals of an ad response's size. */
public class AdSizeInfo {
}
