/*
 * Stand-in for Google Sign-In's GoogleSignInClient (the library is not served): the context, the options, and
 * getSignInMode(), the way sign-in is offered (2: the sign-in screen, SignInHubActivity, which this stand-in always has).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignInClient {

  public final Context context;
  public final GoogleSignInOptions options;

  public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    this.context = activity;
    this.options = options;
  }

  public int getSignInMode() {
    return 2;
  }
}
