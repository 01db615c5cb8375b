/*
 * Stand-in for Firebase Auth's FirebaseUser (not served): m() is the app it belongs to (none in the stand-in,
 * which keeps one FirebaseAuth).
 */
package q1.i.c.k;

import com.google.firebase.FirebaseApp;

public abstract class q {

  public abstract String getUid();

  public FirebaseApp m() {
    return null;
  }
}
