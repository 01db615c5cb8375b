/*
 * Mutable holder of six public String fields and one int, without behavior.
 */
package ads.model.info;

public class NativeAdContent {

  public String url;
  public String headline;
  public String body;
  public String callToAction;
  public String store;
  public String price;
  public int score;
}
