/*
 * Stand-in for the survey SDK's vendor support screen (com.adscendmedia.sdk is not served): tabs (R.array
 * support_tabs) Support, FAQ and Offer history, hosting the SDK's SupportFragment, FaqFragment and OfferHistoryFragment.
 */
package com.adscendmedia.sdk.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.selralin.myrewardapp.R;
import obroro.survey.profile.FaqFragment;
import obroro.survey.profile.OfferHistoryFragment;
import obroro.survey.profile.SupportFragment;

public class SupportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obroro_activity_support);
        setSupportActionBar((Toolbar) findViewById(R.id.activity_support_toolbar));
        TabLayout tabs = findViewById(R.id.activity_support_tablayout);
        for (String title : getResources().getStringArray(R.array.support_tabs)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        show(0);
    }

    private void show(int tab) {
        Fragment page = tab == 0 ? new SupportFragment() : tab == 1 ? new FaqFragment() : new OfferHistoryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_support_viewpager, page).commit();
    }
}
