/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (the library is not served): the account chosen on the
 * sign-in screen (internal.SignInHubActivity). Fields under the names the app reads: c_3 the Google id, d the id
 * token that the Firebase Auth stand-in signs in with.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

  public final String c_3;
  public final String d;

  public GoogleSignInAccount(String id, String idToken) {
    this.c_3 = id;
    this.d = idToken;
  }
}
