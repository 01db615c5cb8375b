package rewards.ui.adapter;

import android.content.Context;

import app.ui.offers.OffersFragment;
import p.k.a.q;

/**
 * Page count is fixed when the adapter is built.
 */
public class TabPagerAdapter extends q {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public int count;

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public TabPagerAdapter(Context context, p.k.a.j fm, int count) {
    super(fm);
    // This fragment is created and thrown away; nothing keeps it.
    new OffersFragment();
    this.count = count;
  }

  @Override
  public int a() {
    // Returns the count passed to the constructor.
    return count;
  }
}
