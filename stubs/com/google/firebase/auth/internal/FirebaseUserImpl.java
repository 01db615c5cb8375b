/*
 * Stand-in for Firebase Auth's FirebaseUser implementation (not served): info is the user's info.
 */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class FirebaseUserImpl extends FirebaseUser {

  public final UserInfoImpl info;

  public FirebaseUserImpl(UserInfoImpl info) {
    this.info = info;
  }

  @Override
  public String getUid() {
    return info.uid;
  }
}
