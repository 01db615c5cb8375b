package q1.i.b.b.a;

import android.content.Context;

/** Stand-in of the Google Mobile Ads AdView (banner). */
public class e extends f {
    public e(Context context) {
        super(context);
    }

    public void setAdSize(d size) { a.adSize = size; }

    public void setAdUnitId(String adUnitId) { a.adUnitId = adUnitId; }

    public void setAdListener(a listener) { this.a.listener = listener; }
}
