/*
 * Hosts three child pages in one frame under a three-tab bar and switches between them by hiding
 * and showing, not replacing, so each page keeps its state while off screen. onCreateView builds
 * the tabs, then either adds the pages under tags "1" to "3" or takes back the ones the child
 * manager already holds. The active field tracks the visible page, and each tab selection hides
 * it, shows the chosen page and updates it.
 */
package com.selralin.myrewardapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.selralin.myrewardapp.R;
import com.selralin.myrewardapp.fragments.offerstab.DownloadGames;
import com.selralin.myrewardapp.fragments.offerstab.Surveys;

import app.ui.offers.OffersFragment;

public class Offers extends Fragment {
    TabLayout tabLayout;
    View view;
    FragmentManager fm;
    /**
     * New pages are built with every Offers instance; when tagged pages already exist,
     * onCreateView points these fields at those, and these new instances are never added.
     */
    Fragment fragment1 = new OffersFragment(),
            fragment2 = new DownloadGames(),
            fragment3 =  new Surveys(),active = fragment1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.offers,container,false);
        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Top Picks"));
        tabLayout.addTab(tabLayout.newTab().setText("Download & Play Games"));
        tabLayout.addTab(tabLayout.newTab().setText("Answer Surveys"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The pages live in this fragment's own manager; a new view takes back the pages it
        // already holds, on the first page as the new tabs show, instead of adding them again.
        fm=getChildFragmentManager();
        // Only tag "1" is checked, because this branch always adds all three pages together.
        if (fm.findFragmentByTag("1") == null) {
            // Pages 3 and 2 go in hidden, and page 1 is added last and left visible, matching the
            // first tab, which is selected when tabs are added.
            fm.beginTransaction().add(R.id.frame,fragment3,"3").hide(fragment3).commit();
            fm.beginTransaction().add(R.id.frame,fragment2,"2").hide(fragment2).commit();
            fm.beginTransaction().add(R.id.frame,fragment1,"1").commit();
        } else {
            fragment1 = fm.findFragmentByTag("1");
            fragment2 = fm.findFragmentByTag("2");
            fragment3 = fm.findFragmentByTag("3");
            fm.beginTransaction().hide(fragment2).hide(fragment3).show(fragment1).commit();
            active = fragment1;
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order: 0 is Top Picks, 1 is games and 2 is surveys.
                if(tab.getPosition()==0){
                    fm.beginTransaction().hide(active).show(fragment1).commit();
                    active=fragment1;
                }
                if(tab.getPosition()==1){
                    fm.beginTransaction().hide(active).show(fragment2).commit();
                    active=fragment2;
                }
                if(tab.getPosition()==2){
                    fm.beginTransaction().hide(active).show(fragment3).commit();
                    active=fragment3;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected lands here and changes nothing, so the same
            // page is never hidden and shown again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
