/*
 * Stand-in for Google Sign-In's GoogleSignInResult (the library is not served): the status and the account.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {

  private final Status status;
  private final GoogleSignInAccount account;

  public GoogleSignInResult(GoogleSignInAccount account, Status status) {
    this.status = status;
    this.account = account;
  }

  public Status getStatus() {
    return status;
  }

  public GoogleSignInAccount getSignInAccount() {
    return account;
  }
}
