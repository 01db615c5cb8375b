/* Stand-in: AdColony's app options (d: as JSON). */
package app.ads.view;

import common.util.RequestQueues;
import org.json.JSONObject;

public class g {
  public JSONObject d = new JSONObject();

  public g a(String key, String value) {
    RequestQueues.put(d, key, value);
    return this;
  }
}
