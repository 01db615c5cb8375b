/* Stand-in: an AdColony zone and the reward a watched ad of it earns (the network's dashboard would set it). */
package app.ads.view;

public class o_2 {
  public final String id;
  public final int rewardAmount = 10;

  public o_2(String id) {
    this.id = id;
  }
}
