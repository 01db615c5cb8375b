/*
 * Stand-in for Google Sign-In's switch map over the client's sign-in modes (the library is not served).
 */
package q1.i.b.b.b.a.d;

public class h {

  public static final int[] a_4 = {1, 2, 3};
}
