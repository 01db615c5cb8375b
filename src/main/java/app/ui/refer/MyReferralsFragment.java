/*
 * Shows the user's referrals from AppState. An empty list only reveals the not-found view.
 * Otherwise an adapter is attached and the count and earnings are filled in, at 100 per referral.
 */
package app.ui.refer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import rewards.ui.adapter.ReferAdapter;
import ads.model.info.AppState;

public class MyReferralsFragment extends Fragment {
    public View rootView;
    public TextView earningsView;
    public TextView referCountView;
    public RecyclerView referralList;

    public static MyReferralsFragment newInstance() {
        Bundle args = new Bundle();
        MyReferralsFragment fragment = new MyReferralsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.myrefs, container, false);

        // In the empty case referralList, earningsView and referCountView stay null, since they
        // are only looked up in the else branch.
        if (AppState.referrals.size() == 0) {
            rootView.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        } else {

            referralList = rootView.findViewById(R.id.referlistitem);
            // The adapter is given only a context, not the referral list.
            ReferAdapter referAdapter = new ReferAdapter(getContext());
            referralList.setAdapter(referAdapter);
            earningsView = rootView.findViewById(R.id.reffersearning);
            referCountView = rootView.findViewById(R.id.refferscount);
            referCountView.setText(String.valueOf(AppState.referrals.size()));

            // Earnings are derived rather than stored; for example, 3 referrals gives 3 × 100 =
            // 300.
            int earnings = AppState.referrals.size() * 100;
            earningsView.setText(String.valueOf(earnings));
        }
        return rootView;
    }
}
