package q1.i.b.b.a.n;

/** Stand-in of the Google Mobile Ads internal handler handed to a new ad web view. */
public interface h {
}
