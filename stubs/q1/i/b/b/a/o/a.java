package q1.i.b.b.a.o;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** Stand-in of the Google Mobile Ads MediationAdRequest. */
public interface a {
    boolean a();

    Date b();

    boolean c();

    Set<String> d();

    int e();

    Location f();

    int g();
}
