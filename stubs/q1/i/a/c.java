package q1.i.a;

/** Stand-in of the legacy Google Ads AdSize (not served). */
public class c {
}
