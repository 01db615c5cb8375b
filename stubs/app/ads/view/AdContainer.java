/* Stand-in: an AdColony ad container (target: the native module its messages go to). */
package app.ads.view;

public class AdContainer {
  public int containerId;
  public String adSessionId = "";
  public boolean skipSessionUpdate;
  public int target;
}
