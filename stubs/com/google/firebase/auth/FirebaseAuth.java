/*
 * Stand-in for Firebase Authentication (not served; it needs Google's servers). One instance keeps the current
 * user (field f) for the process. signInWithCredential signs in the Google account whose id token the credential
 * carries (from the sign-in stand-in), under a uid stable for that account: "uid-" and its Google id. Field e is
 * the API the user requests go through (g0.a.h); deleting the user signs it out.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import q1.i.c.k.g0.a.h;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserInfoImpl;

public class FirebaseAuth {

  private static final FirebaseAuth instance = new FirebaseAuth();

  public FirebaseUser f;
  public final h e = new h();

  public static FirebaseAuth getInstance() {
    return instance;
  }

  public FirebaseUser getCurrentUser() {
    return f;
  }

  /** The stand-in keeps one FirebaseAuth, whichever app asks. */
  public static FirebaseAuth getInstance(FirebaseApp app) {
    return instance;
  }

  /** signInWithCredential: the Google account of the credential's id token becomes the current user. */
  public Task<AuthResult> signInWithCredential(GoogleAuthCredential credential) {
    try {
      JSONObject claims = new JSONObject(credential.idToken);
      f = new FirebaseUserImpl(new UserInfoImpl("uid-" + claims.getString("sub"), claims.optString("name"), claims.optString("picture"),
          claims.optString("email")));
      return Tasks.forResult(new AuthResult(f));
    } catch (JSONException | NullPointerException e) {
      return Tasks.forException(new FirebaseException("The supplied auth credential is malformed"));
    }
  }

  public void signOut() {
    f = null;
  }
}
