package q1.i.b.b.a.n.a;

/** Stand-in of the Google Mobile Ads overlay handler. */
public interface t {
}
