/*
 * Stand-in for Firebase Auth's callback of a user request (not served): once the user is deleted, a() signs it
 * out if it is still the current user.
 */
package q1.i.c.k;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class r0 {

  public final FirebaseAuth auth;
  public final FirebaseUser user;

  public r0(FirebaseAuth auth, FirebaseUser user) {
    this.auth = auth;
    this.user = user;
  }

  public void a() {
    if (auth.f == user) {
      auth.signOut();
    }
  }
}
