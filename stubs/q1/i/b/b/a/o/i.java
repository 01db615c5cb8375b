package q1.i.b.b.a.o;

/** Stand-in of the Google Mobile Ads NativeAdMapper: a() overrides impression recording, b() click handling. */
public class i {
    public boolean a;
    public boolean b;
}
