/* Stand-in: AdColony's app options (kept as JSON). */
package com.adcolony.sdk;

import common.util.RequestQueues;
import org.json.JSONObject;

public class AdColonyAppOptions {
  public JSONObject options = new JSONObject();

  public AdColonyAppOptions setOption(String key, String value) {
    RequestQueues.put(options, key, value);
    return this;
  }
}
