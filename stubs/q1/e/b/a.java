/* Stand-in: Volley's AuthFailureError under the obfuscated name the app's code uses. */
package q1.e.b;

import com.android.volley.AuthFailureError;

public class a extends AuthFailureError {
}
