/*
 * Stand-in: the AdColony ad service's state (common.util.RequestQueues.getManager()): the configured activity
 * and zones, the reward listener, and what the app.ads.view handlers of its native layer read. That layer isn't
 * rebuilt: a message dispatched to it is logged.
 */
package app.ads.view;

import android.app.Activity;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class AdManager {
  public Activity activity;
  public boolean configured;
  public final Map<String, AdColonyZone> zones = new HashMap<>();
  public AdColonyRewardListener rewardListener;
  public boolean busy;
  public Object currentAdSession;
  public final Map<String, AdResult> adResults = new HashMap<>();
  private final AdController controller = new AdController();

  public AdController getController() {
    return controller;
  }

  public AdManager getMessageDispatcher() {
    return this;
  }

  public void dispatch(JSONObject message) {
    AdLog.log(0, 3, message.toString(), false);
  }
}
