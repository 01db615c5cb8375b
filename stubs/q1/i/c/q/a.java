/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (not served): a() the token.
 */
package q1.i.c.q;

public class a {

  private final String token;

  public a(String token) {
    this.token = token;
  }

  public String a() {
    return token;
  }
}
