/* Stand-in: why an image load failed, as the image loader's listener is told. */
package app.image.model;

public class FailReason {
  public final Throwable cause;

  public FailReason(Throwable cause) {
    this.cause = cause;
  }
}
