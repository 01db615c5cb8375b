/*
 * Shows the user's profile from the static AppState: picture, name, account id, country and email,
 * plus three totals formatted by formatCount. Referral earnings come from the referral count,
 * redeemed points from payouts with status 2, and earnings from history entries with flags 1. The
 * two sums build up in instance fields that start at zero for each new activity.
 */
package com.zenvevik.victormiranda;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.selralin.myrewardapp.R;

import ads.model.info.AppState;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView userInfoButton,nameView,countryView,emailView,earningsView,redeemedView,referralEarningsView;
    public ImageView profileImage;


    public int redeemedTotal,earningsTotal;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = findViewById(R.id.title_template);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        userInfoButton=(TextView)findViewById(R.id.user_info_btn);
        countryView=(TextView)findViewById(R.id.country);
        profileImage=(ImageView)findViewById(R.id.profile);
        nameView=(TextView)findViewById(R.id.name);
        emailView=(TextView)findViewById(R.id.email);
        earningsView=(TextView)findViewById(R.id.top_layout);
        redeemedView=(TextView)findViewById(R.id.redeemed);
        referralEarningsView=(TextView)findViewById(R.id.reffersearning);


        // Glide loads the picture from AppState.profile into the image view in the background.
        Glide.with(this).load(AppState.profile).into(profileImage);

        nameView.setText(AppState.name);
        // The account id gets the fixed prefix #MRAPP, so id 42 shows as #MRAPP42.
        userInfoButton.setText(new StringBuilder().append("#MRAPP").append(AppState.accountId).toString());
        countryView.setText(AppState.country);
        emailView.setText(AppState.email);
        // Each referral counts as 100, so 12 referrals give 1200, which is shown as 1.2k.
        referralEarningsView.setText(formatCount(AppState.referrals.size()*100));

        for(int i=0; i< AppState.payouts.size(); i++){
            // Only payouts whose status is 2 add their points to the redeemed total; all other
            // statuses are skipped.
            if (AppState.payouts.get(i).status == 2){
                redeemedTotal = redeemedTotal + AppState.payouts.get(i).points;
            }
        }

        redeemedView.setText(formatCount(redeemedTotal));

        // Only earning entries with status 1 add their points here, so pending or rejected entries
        // never change the shown total.
        for(int i = 0; i< AppState.history.size(); i++){
            if (AppState.history.get(i).flags == 1){
                earningsTotal = earningsTotal + AppState.history.get(i).count;
            }
        }


        earningsView.setText(formatCount(earningsTotal));


    }


    public static String formatCount(long count) {
        String longVal = String.valueOf(count);

        // just add simple number without a magnitude suffix
        if (count < 1000L) {
            // Values below 1000, including any negative value, come back as plain digits.
            return longVal;
        }
        // k counts the three-digit groups after the first: 1500 has length 4, so k is 1 and picks
        // suffix k; 2500000 gives k 2 and picks m.
        int k = (longVal.length() - 1) / 3;
        // dec is the number of leading digits before the suffix, from 1 to 3: 1500 gives 1, 25000
        // gives 2 and 250000 gives 3.
        int dec = (longVal.length() - 1) % 3 + 1;

        // Four chars always fit: either up to three digits plus the suffix, or one digit, a point,
        // one decimal and the suffix.
        char result[] = new char[4];
        // copy the leading digits before the magnitude suffix
        for (int i = 0; i < dec; i++) {
            result[i] = longVal.charAt(i);
        }
        // add one decimal digit when it is not zero
        if (dec == 1 && longVal.charAt(1) != '0') {
            result[dec++] = '.';
            // For 1500 this yields 1.5. For 1000 it adds nothing because the second digit is 0.
            // The decimal is cut off, not rounded, so 1999 becomes 1.9k.
            result[dec++] = longVal.charAt(1);
        }
        // add magnitude suffix
        result[dec++] = magnitudeSuffixes[k - 1];
        return new String(result, 0, dec);
    }
    /**
     * The array is indexed by k minus 1. The largest long has 19 digits, which gives k 6 and the
     * last entry.
     */
    public static final char magnitudeSuffixes[] = new char[]{
            'k', 'm', 'g', 't', 'p', 'e'
    };

}
