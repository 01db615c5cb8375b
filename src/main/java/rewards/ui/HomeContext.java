package rewards.ui;

import com.zenvevik.victormiranda.HomeActivity;

public class HomeContext extends q1.a.a.f {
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
}
