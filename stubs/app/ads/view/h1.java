/* Stand-in: AdColony's check of an option value. */
package app.ads.view;

public class h1 {
  public static boolean e(String value) {
    return value != null && !value.isEmpty();
  }
}
