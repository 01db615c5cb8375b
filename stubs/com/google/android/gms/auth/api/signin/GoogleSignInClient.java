/*
 * Stand-in for Google Sign-In's GoogleSignInClient (the library is not served): a_4 the context, c the options,
 * c() the way sign-in is offered (2: the sign-in screen, SignInHubActivity, which this stand-in always has).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignInClient {

  public final Context a_4;
  public final GoogleSignInOptions c;

  public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    this.a_4 = activity;
    this.c = options;
  }

  public int c() {
    return 2;
  }
}
