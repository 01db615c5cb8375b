package q1.i.b.b.a;

import android.content.Context;

import ads.render.e4;

/** Stand-in of the Google Mobile Ads InterstitialAd (also used for rewarded video): a() shows it, a(c) loads it. */
public class h {
    public final e4 a;

    public h(Context context) {
        this.a = new e4(context);
    }

    public void a() {
        a.show();
    }

    public void a(c request) {
        a.load(request.a);
    }
}
