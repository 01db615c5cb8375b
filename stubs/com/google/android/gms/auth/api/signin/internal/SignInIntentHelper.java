/*
 * Stand-in for Google Sign-In's sign-in intent helper (the library is not served): getSignInIntent is the intent
 * of the sign-in screen (SignInHubActivity), getSignInResultFromIntent reads that screen's result; logger logs.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class SignInIntentHelper {

  public static final Logger logger = new Logger();

  public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
    return new Intent(context, SignInHubActivity.class).setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
  }

  /** The sign-in screen's result: its account, or a cancelled status when none was chosen. */
  public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
    String idToken = data == null ? null : data.getStringExtra("idToken");
    if (idToken == null) {
      return new GoogleSignInResult(null, Status.RESULT_CANCELED);
    }
    return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("id"), idToken), Status.RESULT_SUCCESS);
  }

  public static class Logger {
    public void d(String message) {
      Log.d("GoogleSignInCommon", message);
    }
  }
}
