/*
 * Stand-in for Firebase Auth's user info (not served): the uid, display name, photo URL, that URL parsed (cached
 * by the caller) and email.
 */
package com.google.firebase.auth.internal;

import android.net.Uri;

public class UserInfoImpl {

  public final String uid;
  public final String displayName;
  public final String photoUrl;
  public Uri photoUri;
  public final String email;

  public UserInfoImpl(String uid, String displayName, String photoUrl, String email) {
    this.uid = uid;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.email = email;
  }
}
