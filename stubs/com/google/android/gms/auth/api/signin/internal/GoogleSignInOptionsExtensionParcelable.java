/*
 * Stand-in for Google Sign-In's options extension (the library is not served), keyed by its type.
 */
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {

  public int type;
}
