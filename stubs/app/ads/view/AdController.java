/* Stand-in: AdColony's ad sessions by id. */
package app.ads.view;

import java.util.HashMap;
import java.util.Map;

public class AdController {
  public final Map<String, Object> adSessions = new HashMap<>();
}
