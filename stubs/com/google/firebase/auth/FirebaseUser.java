/*
 * Stand-in for Firebase Auth's FirebaseUser (not served): getApp() is the app it belongs to (none in the stand-in,
 * which keeps one FirebaseAuth).
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public abstract class FirebaseUser {

  public abstract String getUid();

  public FirebaseApp getApp() {
    return null;
  }
}
