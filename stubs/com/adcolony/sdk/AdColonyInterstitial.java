/*
 * Stand-in: an AdColony interstitial (expired is never set here). Showing it shows the ad in a dialog; closing the
 * dialog reports the zone's reward to the reward listener.
 */
package com.adcolony.sdk;

import app.ads.view.AdManager;
import common.util.RequestQueues;

public class AdColonyInterstitial {
  public boolean expired;
  public boolean shown;
  public final AdColonyZone zone;

  public AdColonyInterstitial(AdColonyZone zone) {
    this.zone = zone;
  }

  public boolean show() {
    if (expired || shown) {
      return false;
    }
    shown = true;
    AdManager manager = RequestQueues.getManager();
    RequestQueues.showMessage(manager.activity, "Ad", (dialog, which) -> {
      if (manager.rewardListener != null) {
        manager.rewardListener.onReward(zone);
      }
    });
    return true;
  }
}
