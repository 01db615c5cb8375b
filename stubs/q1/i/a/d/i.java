package q1.i.a.d;

/** Stand-in of the legacy Google Ads NetworkExtras (not served). */
public interface i {
}
