/*
 * Stand-in: an AdColony interstitial (i: expired, never set here; j: shown). Showing it shows the ad in a dialog;
 * closing the dialog reports the zone's reward to the reward listener.
 */
package app.ads.view;

import common.util.RequestQueues;

public class k {
  public boolean i;
  public boolean j;
  public final o_2 zone;

  public k(o_2 zone) {
    this.zone = zone;
  }

  public boolean b() {
    if (i || j) {
      return false;
    }
    j = true;
    AdManager manager = RequestQueues.getManager();
    RequestQueues.showMessage(manager.activity, "Ad", (dialog, which) -> {
      if (manager.rewardListener != null) {
        manager.rewardListener.onReward(zone);
      }
    });
    return true;
  }
}
