package ads.model.info;

/**
 * A payout (cash-out request) of the account, as the server lists it.
 */
public class Payout {

  public int points;
  public int status;
  public int id;

  public String date;
  public String rejectionReason;
  public String usd;
  public String method;
}
