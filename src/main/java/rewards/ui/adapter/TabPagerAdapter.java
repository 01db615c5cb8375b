package rewards.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.offers.OffersFragment;
import app.ui.refer.InviteFragment;
import app.ui.refer.MyReferralsFragment;

/**
 * Invite tabs: 0 is InviteFragment, 1 is MyReferralsFragment; any other index falls back to
 * InviteFragment. Page count is fixed when the adapter is built.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public int count;

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public TabPagerAdapter(Context context, FragmentManager fm, int count) {
    super(fm);
    // This fragment is created and thrown away; nothing keeps it.
    new OffersFragment();
    this.count = count;
  }

  @Override
  public Fragment getItem(int position) {
    return position == 1 ? MyReferralsFragment.newInstance() : InviteFragment.newInstance();
  }

  @Override
  public int getCount() {
    // Returns the count passed to the constructor.
    return count;
  }
}
