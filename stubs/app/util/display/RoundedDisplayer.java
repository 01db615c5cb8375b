/* Stand-in: the image loader's displayer that fades an image in (in ms) with rounded corners (radius in pixels). */
package app.util.display;

public class RoundedDisplayer {
  public final int fadeInMillis;
  public final int cornerRadius;

  public RoundedDisplayer(int fadeInMillis, int cornerRadius) {
    this.fadeInMillis = fadeInMillis;
    this.cornerRadius = cornerRadius;
  }
}
