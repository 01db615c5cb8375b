/*
 * Builds the invite screen. It inflates the layout, then fills the profile picture, name, referral
 * code and referral count from the static AppState values, and wires three buttons. The copy
 * button puts the referral code on the clipboard. The invite button opens a share chooser with the
 * app name and a store address for this package. The share button sends the referral code with a
 * fixed message. AppState is read when the view is built or a button is pressed, so it needs to be
 * filled before the fragment is shown.
 */
package com.selralin.myrewardapp.fragments.invitetabs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.selralin.myrewardapp.R;
import ads.model.info.AppState;

public class InviteFriends extends Fragment {
    View view;

    ImageView profile;
    TextView name,refercount,refercode;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null but carries no keys.
     */
    public static InviteFriends newInstance() {
        Bundle args = new Bundle();
        InviteFriends fragment = new InviteFriends();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.invitefriends, container, false);
        profile=view.findViewById(R.id.profile);
        name=view.findViewById(R.id.name);
        refercount=view.findViewById(R.id.refercount);
        refercode=view.findViewById(R.id.refercode);

        // Glide loads AppState.profile in the background, bound to the host activity's lifecycle,
        // and sets the image when the load finishes.
        Glide.with(getActivity()).load(AppState.profile).into(profile);
        name.setText(AppState.name);
        refercode.setText(AppState.referCode);
        // The count shows the size of AppState.referrals as it was when the view was built; it is not
        // refreshed if the list changes later.
        refercount.setText("Referred Friends : "+String.valueOf(AppState.referrals.size()));

        view.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception from fetching the clipboard service or setting the clip is
                    // printed and swallowed.
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only the referral code is copied; "label" is just the clip's description.
                    ClipData clipData = ClipData.newPlainText("label",AppState.referCode);
                    clipboardManager.setPrimaryClip(clipData);
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Because this sits in finally, the "Copied!" toast appears even when the copy
                    // above threw.
                    Toast.makeText(getActivity(),"Copied!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        view.findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The subject is the app name from resources, and the text is a Play Store details
                // address.
                String shareBodyText = getString(R.string.app_name);
                // Appending getPackageName() at click time makes the address follow whatever
                // package id the installed app has.
                String shareBoday = "https://play.google.com/store/apps/details?id="+getActivity().getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT,shareBodyText);
                intent.putExtra(Intent.EXTRA_TEXT,shareBoday);
                // createChooser makes the system show the app picker on every press instead of
                // reusing a default app.
                startActivity(Intent.createChooser(intent, "Share With"));

            }
        });

        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The text is the code followed by a fixed sentence; code ABC gives "ABC Use this
                // refer code and earn 50 points".
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppState.referCode+" Use this refer code and earn 50 points");
                sendIntent.setType("text/plain");
                // Unlike the invite button, this intent is started without a chooser, so the
                // system may hand it straight to a default app.
                startActivity(sendIntent);
            }
        });

        return view;
    }
}
