/*
 * Stand-in for Google Sign-In's account chooser screen (the library is not served; no Google account service
 * runs here). MainActivity starts it for result (request 234) through the sign-in client; its result carries
 * the chosen account: result(...) is that result. Leaving it without a choice cancels the sign-in.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInHubActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setResult(RESULT_CANCELED);
  }

  /** The screen's result when the user picks a Google account: its id and an id token with its profile. */
  public static Intent result(String id, String email, String displayName, String photoUrl) {
    JSONObject claims = new JSONObject();
    try {
      claims.put("sub", id).put("email", email).put("name", displayName).put("picture", photoUrl);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
    return new Intent().putExtra("id", id).putExtra("idToken", claims.toString());
  }
}
