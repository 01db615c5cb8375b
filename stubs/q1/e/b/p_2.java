/* Stand-in: Volley's Response callbacks under the obfuscated names the app's code uses (served Volley does the work). */
package q1.e.b;

public class p_2 {
  /** Response.Listener. */
  public interface b<T> {
    void a(T response);
  }

  /** Response.ErrorListener. */
  public interface a {
    void a(t error);
  }
}
