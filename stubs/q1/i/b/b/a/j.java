package q1.i.b.b.a;

/** Stand-in of the Google Mobile Ads VideoOptions. */
public class j {
    public final boolean startMuted;

    public j(b builder, Object unused) {
        this.startMuted = builder.a;
    }

    public static class b {
        public boolean a = true;
    }
}
