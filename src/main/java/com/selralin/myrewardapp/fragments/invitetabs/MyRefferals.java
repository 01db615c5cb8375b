/*
 * Builds the referrals tab from AppState.referrals when its view is created. An empty list only
 * reveals the not-found view; otherwise the list gets a ReferListAdapter and the count and
 * earnings labels are filled. The values are read once and are not refreshed afterwards.
 */
package com.selralin.myrewardapp.fragments.invitetabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;
import com.selralin.myrewardapp.adapters.ReferListAdapter;
import ads.model.info.AppState;

/**
 * Tab that lists the user's referrals from the static AppState.referrals.
 */
public class MyRefferals extends Fragment {
    View view;
    RecyclerView referlistitem;
    TextView reffersearning,refercount;

    public static MyRefferals newInstance() {
        Bundle args = new Bundle();
        MyRefferals fragment = new MyRefferals();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.myrefs, container, false);
        // In the empty case the list, count and earnings views are never looked up, so they keep
        // whatever the layout defines.
        if (AppState.referrals.size() == 0) {
            view.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        } else {
            referlistitem = view.findViewById(R.id.referlistitem);
            ReferListAdapter referListAdapter = new ReferListAdapter(getContext());
            referlistitem.setAdapter(referListAdapter);

            reffersearning=view.findViewById(R.id.reffersearning);
            refercount=view.findViewById(R.id.refferscount);
            refercount.setText(String.valueOf(AppState.referrals.size()));
            // Earnings are a flat 100 per referral, so 3 referrals display 300.
            int i= AppState.referrals.size()*100;
            reffersearning.setText(String.valueOf(i));
        }

        return view;
    }
}
