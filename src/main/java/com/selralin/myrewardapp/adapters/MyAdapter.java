/*
 * Supplies the offer tabs to a pager. Position 0 is an OffersFragment, 1 is DownloadGames and 2 is
 * Surveys, and any other position gets another OffersFragment. The constructor's tab count decides
 * how many positions the pager asks for.
 */
package com.selralin.myrewardapp.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selralin.myrewardapp.fragments.offerstab.DownloadGames;
import com.selralin.myrewardapp.fragments.offerstab.Surveys;
import app.ui.offers.OffersFragment;

public class MyAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;
    OffersFragment homeFragment = new OffersFragment();

    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A new fragment is created per call; FragmentPagerAdapter only calls getItem when
                // no fragment is already attached for that position.
                OffersFragment homeFragment = new OffersFragment();
                return homeFragment;
            case 1:

               return DownloadGames.newInstance();
            case 2:
               return Surveys.newInstance();
            default:
                return new OffersFragment();
        }
    }
    // this counts total number of tabs
    @Override
    public int getCount() {
        // The caller's count is returned unchecked, so a value above 3 shows extra OffersFragment
        // pages and a value below 3 hides the last tabs.
        return totalTabs;
    }
}
