/*
 * Shows the invite screen as two fixed tabs, Invite Friends and My Referrals, over a ViewPager
 * whose pages come from TabPagerAdapter. Swiping the pager moves the tab indicator, and tapping a
 * tab moves the pager.
 */
package app.rewards.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selralin.myrewardapp.R;
import rewards.ui.adapter.TabPagerAdapter;

public class InviteFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Builds the fragment with an empty arguments bundle; the framework recreates fragments
     * through the no-argument constructor, so any state must travel in the arguments.
     */
    public static InviteFragment newInstance(){
        Bundle bundle =  new Bundle();
        InviteFragment homeflrg = new InviteFragment();
        homeflrg.setArguments(bundle);
        return homeflrg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite,container,false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Invite Friends"));
        tabLayout.addTab(tabLayout.newTab().setText("My Referrals"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The adapter receives the tab count, two here, and the child fragment manager, so its
        // pages belong to this fragment rather than the activity.
        final TabPagerAdapter adapter = new TabPagerAdapter(view.getContext(), getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Pager to tabs: a page change selects the matching tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs to pager: the selected tab's position is the page index; unselecting or
                // reselecting a tab does nothing.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }
}
