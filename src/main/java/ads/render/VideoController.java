package ads.render;

/** The video controller of an ad response. */
public class VideoController {
}
