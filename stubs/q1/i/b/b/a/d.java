package q1.i.b.b.a;

/** Stand-in of the Google Mobile Ads AdSize: width and height in dp. */
public class d {
    public final int a_4;
    public final int b;

    public d(int width, int height) {
        this.a_4 = width;
        this.b = height;
    }
}
