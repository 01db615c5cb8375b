package ads.render;

/** Parameters of the ad a web view shows. */
public class AdParams {
}
