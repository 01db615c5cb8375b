/*
 * Stand-in for Google Sign-In's GoogleSignInResult (the library is not served): a the status, c the account.
 */
package q1.i.b.b.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b {

  public final Status a;
  public final GoogleSignInAccount c;

  public b(GoogleSignInAccount account, Status status) {
    this.a = status;
    this.c = account;
  }
}
