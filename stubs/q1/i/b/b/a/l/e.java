package q1.i.b.b.a.l;

/** Stand-in of the Google Mobile Ads NativeAppInstallAd; b() is its star rating. */
public abstract class e {
    public abstract Double b();

    /** OnAppInstallAdLoadedListener. */
    public interface a {
    }
}
