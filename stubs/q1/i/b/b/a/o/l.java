package q1.i.b.b.a.o;

/** Stand-in of the Google Mobile Ads NativeMediationAdRequest. */
public interface l extends a {
}
