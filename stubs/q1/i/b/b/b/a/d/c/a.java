/*
 * Stand-in for Google Sign-In's options extension (the library is not served), keyed by its type.
 */
package q1.i.b.b.b.a.d.c;

public class a {

  public int type;
}
