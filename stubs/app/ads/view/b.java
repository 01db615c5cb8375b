/* Stand-in: AdColony's ad options (a: confirmation, b: results, c: as JSON); the stand-in shows neither dialog. */
package app.ads.view;

import org.json.JSONObject;

public class b {
  public boolean a;
  public boolean b;
  public JSONObject c = new JSONObject();
}
