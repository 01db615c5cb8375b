/*
 * Stand-in for a Firebase Auth user request (not served): the user it is about, its listener, and the callback run
 * when it succeeds.
 */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public abstract class UserRequest {

  public FirebaseUser user;
  public Object listener;
  public SignOutCallback callback;

  public UserRequest setUser(FirebaseUser user) {
    this.user = user;
    return this;
  }

  public UserRequest setListener(Object listener) {
    this.listener = listener;
    return this;
  }

  public UserRequest setCallback(SignOutCallback callback) {
    this.callback = callback;
    return this;
  }

  /** Does the request (no auth server here: the user's state is local). */
  public abstract void run();
}
