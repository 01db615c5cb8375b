package q1.i.b.b.a.q;

/** Stand-in of the Google Mobile Ads RewardedVideoAdListener. */
public interface a {
}
