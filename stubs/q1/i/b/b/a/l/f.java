package q1.i.b.b.a.l;

/** Stand-in of the Google Mobile Ads NativeContentAd. */
public abstract class f {
    /** OnContentAdLoadedListener. */
    public interface a {
    }
}
