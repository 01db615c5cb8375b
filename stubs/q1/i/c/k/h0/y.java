/*
 * Stand-in for Firebase Auth's user info (not served): a uid, d display name, e photo URL, f that URL parsed
 * (cached by the caller), g email.
 */
package q1.i.c.k.h0;

import android.net.Uri;

public class y {

  public final String a;
  public final String d;
  public final String e;
  public Uri f;
  public final String g;

  public y(String uid, String displayName, String photoUrl, String email) {
    this.a = uid;
    this.d = displayName;
    this.e = photoUrl;
    this.g = email;
  }
}
