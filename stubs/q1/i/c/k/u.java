/*
 * Stand-in for Firebase Auth's GoogleAuthCredential (not served): the Google id token (and access token).
 */
package q1.i.c.k;

public class u {

  public final String idToken;
  public final String accessToken;

  public u(String idToken, String accessToken) {
    this.idToken = idToken;
    this.accessToken = accessToken;
  }
}
