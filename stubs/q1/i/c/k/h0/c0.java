/*
 * Stand-in for Firebase Auth's FirebaseUser implementation (not served): c is the user's info.
 */
package q1.i.c.k.h0;

import q1.i.c.k.q;

public class c0 extends q {

  public final y c;

  public c0(y info) {
    this.c = info;
  }

  @Override
  public String getUid() {
    return c.a;
  }
}
