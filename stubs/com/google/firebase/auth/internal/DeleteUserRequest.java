/*
 * Stand-in for Firebase Auth's delete-user request (not served): the account goes, so its user is signed out.
 */
package com.google.firebase.auth.internal;

public class DeleteUserRequest extends UserRequest {

  @Override
  public void run() {
    if (callback != null) {
      callback.onSuccess();
    }
  }
}
