package ads.render;

/** The video of an ad response. */
public class VideoInfoParcel {
}
