package q1.i.b.b.a.n;

import android.content.Context;

/** Stand-in of the Google Mobile Ads internal click handler of an ad web view. */
public class i {
    public final Context context;
    public final boolean clickProtected;

    public i(Context context, boolean clickProtected) {
        this.context = context;
        this.clickProtected = clickProtected;
    }
}
