/*
 * Supplies the two invite tabs to a pager. Position 0 is InviteFriends, 1 is MyRefferals, and any
 * other position falls back to a new InviteFriends. The number of pages comes from the count given
 * to the constructor.
 */
package com.selralin.myrewardapp.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selralin.myrewardapp.fragments.invitetabs.InviteFriends;
import com.selralin.myrewardapp.fragments.invitetabs.MyRefferals;
import app.ui.offers.OffersFragment;

public class MyAdapter2 extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;
    OffersFragment homeFragment = new OffersFragment();
    public MyAdapter2(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A new instance per call; FragmentPagerAdapter keeps the fragment once attached
                // and does not call getItem again for that position.
                InviteFriends inviteFriends = InviteFriends.newInstance();
                return inviteFriends;
            case 1:
                MyRefferals myRefferals = MyRefferals.newInstance();
               return myRefferals;
            default:
                return InviteFriends.newInstance();
        }
    }
    // this counts total number of tabs
    @Override
    public int getCount() {
        // With a count above 2, every extra page is an InviteFriends through the default branch.
        return totalTabs;
    }
}
