/* Stand-in: AdColony's reward listener; a watched ad of the zone earns its reward. */
package app.ads.view;

public interface n {
  void onReward(o_2 zone);
}
