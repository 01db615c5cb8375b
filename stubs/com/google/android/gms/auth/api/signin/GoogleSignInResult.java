/*
 * Stand-in for Google Sign-In's GoogleSignInResult (the library is not served): a the status, c the account.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {

  public final Status a;
  public final GoogleSignInAccount c;

  public GoogleSignInResult(GoogleSignInAccount account, Status status) {
    this.a = status;
    this.c = account;
  }
}
