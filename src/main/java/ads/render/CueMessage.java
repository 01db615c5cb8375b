package ads.render;

/** A cue of an ad response. */
public class CueMessage {
}
