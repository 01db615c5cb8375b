/* Stand-in: AdColony's reward listener; a watched ad of the zone earns its reward. */
package com.adcolony.sdk;

public interface AdColonyRewardListener {
  void onReward(AdColonyZone zone);
}
