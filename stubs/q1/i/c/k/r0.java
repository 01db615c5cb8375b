/*
 * Stand-in for Firebase Auth's callback of a user request (not served): once the user is deleted, a() signs it
 * out if it is still the current user.
 */
package q1.i.c.k;

import com.google.firebase.auth.FirebaseAuth;

public class r0 {

  public final FirebaseAuth auth;
  public final q user;

  public r0(FirebaseAuth auth, q user) {
    this.auth = auth;
    this.user = user;
  }

  public void a() {
    if (auth.f == user) {
      auth.signOut();
    }
  }
}
