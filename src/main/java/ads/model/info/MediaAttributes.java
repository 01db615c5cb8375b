/*
 * Mutable holder of three int and four String public fields; ints start zero.
 */
package ads.model.info;

public class MediaAttributes {

  public int width;
  public int height;
  public int duration;

  public String format;
  public String source;
  public String mimeType;
  public String mediaTitle;
}
