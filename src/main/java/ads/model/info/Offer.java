package ads.model.info;

/**
 * An offer of the offer-wall list; amount starts at zero until assigned.
 */
public class Offer {

  public String name;
  public String instructions;
  public String description;
  public String disclaimer;
  public String url;
  public String icon;
  public int amount;
}
