package rewards.ui;

import com.zenvevik.victormiranda.HomeActivity;

public class HomeContext extends com.adcolony.sdk.AdColonyAdViewListener {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public final HomeActivity activity;

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public HomeContext(HomeActivity activity) {
    // Keeps the owning activity for code reached through this context.
    this.activity = activity;
  }

  /** The filled banner goes into the home screen's ad container. */
  @Override
  public void onRequestFilled(com.adcolony.sdk.AdColonyAdView ad) {
    activity.adView = ad;
    activity.adContainer.addView(ad);
  }
}
