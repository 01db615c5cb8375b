package ads.model.info;

/**
 * A payout method: its name, icon and minimum cash-out; minimumCashout starts at zero until assigned.
 */
public class TextEntry {

  public String name;
  public String icon;
  public int minimumCashout;
}
