/*
 * Mutable pair of two public String fields, both null until assigned.
 */
package ads.model.info;

public class LabelPair {
  public String text;

  public String hint;
}
