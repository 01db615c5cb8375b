/* Stand-in: a message of AdColony's native layer. */
package app.ads.view;

import org.json.JSONObject;

public class AdMessage {
  public JSONObject data = new JSONObject();
}
