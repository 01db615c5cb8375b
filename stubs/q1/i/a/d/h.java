package q1.i.a.d;

/** Stand-in of the legacy Google Ads MediationServerParameters (not served). */
public abstract class h {
}
