/* Stand-in: Volley's VolleyError under the obfuscated name the app's code uses. */
package q1.e.b;

import com.android.volley.VolleyError;

public class t extends VolleyError {
  public t(VolleyError cause) {
    super(cause.networkResponse);
    initCause(cause);
  }
}
