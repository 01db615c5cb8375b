/* Stand-in: AdColony's ad size under the obfuscated name the app's code uses; c is the banner, in dp. */
package q1.a.a;

public class c {
  public static final c c = new c(320, 50);

  public final int width;
  public final int height;

  public c(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
