/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (the library is not served): the account chosen on the
 * sign-in screen (internal.SignInHubActivity): its Google id, and the id token that the Firebase Auth stand-in
 * signs in with.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

  private final String id;
  private final String idToken;

  public GoogleSignInAccount(String id, String idToken) {
    this.id = id;
    this.idToken = idToken;
  }

  public String getId() {
    return id;
  }

  public String getIdToken() {
    return idToken;
  }
}
