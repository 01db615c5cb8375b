/*
 * Stand-in: Volley's StringRequest under the obfuscated name the app's code uses. Subclasses override
 * g() (the body's content type) and i() (the form parameters); the served Volley sends the request.
 */
package q1.e.b.v;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import q1.e.b.p_2;
import q1.e.b.t;

public class h extends StringRequest {
  public h(int method, String url, p_2.b<String> listener, p_2.a errorListener) {
    super(method, url, listener::a, error -> errorListener.a(new t(error)));
  }

  public String g() {
    return super.getBodyContentType();
  }

  public Map<String, String> i() throws q1.e.b.a {
    return null;
  }

  @Override
  public String getBodyContentType() {
    return g();
  }

  @Override
  protected Map<String, String> getParams() throws AuthFailureError {
    return i();
  }
}
