/*
 * Stand-in for Firebase Auth's AuthResult (not served): the user signed in.
 */
package q1.i.c.k;

public class d {

  public final q user;

  public d(q user) {
    this.user = user;
  }
}
