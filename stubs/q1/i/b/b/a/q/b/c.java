package q1.i.b.b.a.q.b;

/** Stand-in of the Google Mobile Ads MediationRewardedVideoAdListener. */
public interface c {
}
