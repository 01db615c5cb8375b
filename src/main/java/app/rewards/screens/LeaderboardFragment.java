/*
 * Shows the leaderboard from the shared AppState.leaderboard list. With more than five entries,
 * the first three fill a podium of names, profile images and compacted coin counts, and the rest
 * go to a RecyclerView; otherwise a not-found view is shown. format turns a count into the short
 * form used on the podium.
 */
package app.rewards.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import java.util.ArrayList;
import com.selralin.myrewardapp.R;
import rewards.ui.adapter.TopAdapter;
import ads.model.info.AppState;

public class LeaderboardFragment extends Fragment {
    View view;
    /**
     * Indexed by thousands group minus one: k for 10^3, m for 10^6, up to e for 10^18, the largest
     * group a long reaches.
     */
    private static final char[] SUFFIXES = new char[]{'k', 'm', 'g', 't', 'p', 'e'};
    TextView firstname,secondname,thirdname,firstcoins,seondcoins,thirdcoins;
    ImageView firstprofile,secondprofile,thirdprofile;
    RecyclerView leadboard;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.top,container,false);
        firstname = view.findViewById(R.id.firstname);
        secondname = view.findViewById(R.id.secondname);
        thirdname = view.findViewById(R.id.thirdname);
        firstprofile = view.findViewById(R.id.firstprofile);
        secondprofile = view.findViewById(R.id.secondprofile);
        thirdprofile = view.findViewById(R.id.thirdprofile);
        firstcoins = view.findViewById(R.id.firstcoins);
        seondcoins = view.findViewById(R.id.secondcoins);
        thirdcoins = view.findViewById(R.id.thirdcoins);

        // Zero entries, or one to five, show the not-found view; the podium and list need more
        // than five.
        if(AppState.leaderboard.size()==0){
            view.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        }else if (AppState.leaderboard.size()>5){
            thirdname.setText(AppState.leaderboard.get(2).label);
            secondname.setText(AppState.leaderboard.get(1).label);
            firstname.setText(AppState.leaderboard.get(0).label);
            // Each entry's hintText is loaded by Glide as the image of its profile view, and its
            // level is the coin count shown.
            Glide.with(getActivity())
                    .load(AppState.leaderboard.get(0).hintText)
                    .into(firstprofile);
            Glide.with(getActivity())
                    .load(AppState.leaderboard.get(1).hintText)
                    .into(secondprofile);
            Glide.with(getActivity())
                    .load(AppState.leaderboard.get(2).hintText)
                    .into(thirdprofile);
            thirdcoins.setText(format(AppState.leaderboard.get(2).level));
            seondcoins.setText(format(AppState.leaderboard.get(1).level));
            firstcoins.setText(format(AppState.leaderboard.get(0).level));
            leadboard = view.findViewById(R.id.leadboard);
            TopAdapter adapter = new TopAdapter(getActivity());
            // The list goes on below the podium; the shared list stays whole for the next view.
            adapter.items = new ArrayList<>(AppState.leaderboard.subList(3, AppState.leaderboard.size()));
            leadboard.setAdapter(adapter);
        }else {
            view.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Shortens a number to a compact form such as 1.2k or 15m
    public static String format(long value) {
        // Values under 1000, negatives included, are returned unchanged.
        if (value < 1000) return String.valueOf(value);
        String string = String.valueOf(value);
        // e counts whole thousands groups and truncIndex is the size of the leading group: for
        // 1234, length 4 gives e 1 and truncIndex 1; for 15000000, length 8 gives e 2 and
        // truncIndex 2.
        int e = (string.length() - 1) / 3;
        int truncIndex = (string.length() - 1) % 3 + 1;
        // Four chars fit the longest result: three digits and a suffix, or a digit, point, digit
        // and suffix.
        char[] chars = new char[4];
        int i = 0;
        for (int j = 0; j < truncIndex; j++, i++) {
            chars[i] = string.charAt(j);
        }
        // Only a one-digit lead gets a decimal, taken from the next digit without rounding: 1234
        // gives 1.2k, 1999 gives 1.9k, 1034 gives 1k.
        if(truncIndex == 1) {
            if(string.charAt(1) != '0'){
                chars[i++] = '.';
                chars[i++] = string.charAt(1);
            }
        }
        // 15000000 ends as 15 plus SUFFIXES[1], m, giving 15m.
        chars[i++] = SUFFIXES[e - 1];
        return new String(chars, 0, i);
    }
}
