/*
 * Stand-in for Firebase Auth's delete-user request (not served): the account goes, so its user is signed out.
 */
package q1.i.c.k.g0.a;

public class j extends w0 {

  @Override
  public void run() {
    if (callback != null) {
      callback.a();
    }
  }
}
