/*
 * Stand-in for Firebase Authentication (not served; it needs Google's servers). One instance keeps the current
 * user (currentUser) for the process. signInWithCredential signs in the Google account whose id token the credential
 * carries (from the sign-in stand-in), under a uid stable for that account: "uid-" and its Google id. Its api is
 * the client the user requests go through; deleting the user signs it out.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.auth.internal.AuthApiClient;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserInfoImpl;

public class FirebaseAuth {

  private static final FirebaseAuth instance = new FirebaseAuth();

  public FirebaseUser currentUser;
  public final AuthApiClient api = new AuthApiClient();

  public static FirebaseAuth getInstance() {
    return instance;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  /** The stand-in keeps one FirebaseAuth, whichever app asks. */
  public static FirebaseAuth getInstance(FirebaseApp app) {
    return instance;
  }

  /** signInWithCredential: the Google account of the credential's id token becomes the current user. */
  public Task<AuthResult> signInWithCredential(GoogleAuthCredential credential) {
    try {
      JSONObject claims = new JSONObject(credential.idToken);
      currentUser = new FirebaseUserImpl(new UserInfoImpl("uid-" + claims.getString("sub"), claims.optString("name"), claims.optString("picture"),
          claims.optString("email")));
      return Tasks.forResult(new AuthResult(currentUser));
    } catch (JSONException | NullPointerException e) {
      return Tasks.forException(new FirebaseException("The supplied auth credential is malformed"));
    }
  }

  public void signOut() {
    currentUser = null;
  }
}
