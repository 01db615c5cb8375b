/*
 * Mutable holder of two public String fields plus one int, without behavior.
 */
package ads.model.info;

public class TextEntry {

  public String key;
  public String value;
  public int maxLength;
}
