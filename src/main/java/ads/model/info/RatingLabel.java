/*
 * Mutable holder of two public String fields and one int field, no logic.
 */
package ads.model.info;

public class RatingLabel {

  public String label;

  public String hintText;

  public int level;
}
