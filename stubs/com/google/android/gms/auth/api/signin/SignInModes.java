/*
 * Stand-in for Google Sign-In's switch map over the client's sign-in modes (the library is not served).
 */
package com.google.android.gms.auth.api.signin;

public class SignInModes {

  public static final int[] SWITCH_MAP = {1, 2, 3};
}
