package q1.i.b.b.a.o;

import java.util.List;

import ads.render.NativeAdImage;

/** Stand-in of the Google Mobile Ads NativeContentAdMapper. */
public class k extends i {
    public String d;
    public List e;
    public String f;
    public NativeAdImage g;
    public String h;
    public String i;
    public Object j;
}
