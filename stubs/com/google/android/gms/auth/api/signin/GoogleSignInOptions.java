/*
 * Stand-in for Google Sign-In's GoogleSignInOptions (the library is not served), with the fields and scopes
 * under the names MainActivity reads when it builds its options: q the default options, m/n/o/p_3 the email,
 * openid, games-lite and games scopes; c scopes, d account, e id token requested, f server auth code requested,
 * g force refresh, h server client id, i hosted domain, j extensions, k session id.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public class GoogleSignInOptions {

  public static final Scope m = new Scope("email");
  public static final Scope n = new Scope("openid");
  public static final Scope o = new Scope("https://www.googleapis.com/auth/games_lite");
  public static final Scope p_3 = new Scope("https://www.googleapis.com/auth/games");
  public static final GoogleSignInOptions q = new GoogleSignInOptions(3,
      new ArrayList<>(Arrays.asList(new Scope("profile"), n)), null, false, false, false, null, null, null, null);

  public final ArrayList<Scope> c;
  public final Account d;
  public final boolean e, f, g;
  public final String h, i;
  public final ArrayList<GoogleSignInOptionsExtensionParcelable> j;
  public final String k;

  public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
      boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
      Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String sessionId) {
    this.c = scopes;
    this.d = account;
    this.e = idTokenRequested;
    this.f = serverAuthCodeRequested;
    this.g = forceCodeForRefreshToken;
    this.h = serverClientId;
    this.i = hostedDomain;
    this.j = extensions == null ? new ArrayList<>() : new ArrayList<>(extensions.values());
    this.k = sessionId;
  }

  /** The extensions by their type. */
  public static Map<Integer, GoogleSignInOptionsExtensionParcelable> a(
      List<GoogleSignInOptionsExtensionParcelable> extensions) {
    Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
    if (extensions != null) {
      for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
        byType.put(extension.type, extension);
      }
    }
    return byType;
  }
}
