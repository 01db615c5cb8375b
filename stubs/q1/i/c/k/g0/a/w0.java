/*
 * Stand-in for a Firebase Auth user request (not served): a(FirebaseUser) the user it is about, a(Object) its
 * listener, a(r0) the callback run when it succeeds.
 */
package q1.i.c.k.g0.a;

import com.google.firebase.auth.FirebaseUser;
import q1.i.c.k.r0;

public abstract class w0 {

  public FirebaseUser user;
  public Object listener;
  public r0 callback;

  public w0 a(FirebaseUser user) {
    this.user = user;
    return this;
  }

  public w0 a(Object listener) {
    this.listener = listener;
    return this;
  }

  public w0 a(r0 callback) {
    this.callback = callback;
    return this;
  }

  /** Does the request (no auth server here: the user's state is local). */
  public abstract void run();
}
