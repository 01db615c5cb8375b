/*
 * Stand-in for Firebase Auth's callback of a user request (not served): once the user is deleted, onSuccess() signs
 * it out if it is still the current user.
 */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class SignOutCallback {

  public final FirebaseAuth auth;
  public final FirebaseUser user;

  public SignOutCallback(FirebaseAuth auth, FirebaseUser user) {
    this.auth = auth;
    this.user = user;
  }

  public void onSuccess() {
    if (auth.currentUser == user) {
      auth.signOut();
    }
  }
}
