/*
 * Stand-in for Firebase Auth's FirebaseUser implementation (not served): c is the user's info.
 */
package q1.i.c.k.h0;

import com.google.firebase.auth.FirebaseUser;

public class c0 extends FirebaseUser {

  public final y c;

  public c0(y info) {
    this.c = info;
  }

  @Override
  public String getUid() {
    return c.a;
  }
}
