/* Stand-in: an AdColony zone and the reward a watched ad of it earns (the network's dashboard would set it). */
package com.adcolony.sdk;

public class AdColonyZone {
  public final String id;
  public final int rewardAmount = 10;

  public AdColonyZone(String id) {
    this.id = id;
  }
}
