/*
 * Fills the profile screen from AppState and works out three shown totals. Referral earnings are a
 * flat 100 per entry in AppState.referrals. Redeemed points add up the points of payouts with
 * status 2. Total earnings add up the count of history entries whose flags are 1. The static
 * format shortens each total to a thousands suffix.
 */
package com.selralin.myrewardapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import ads.model.info.AppState;

/**
 * Shows the profile and totals worked out from the lists held in AppState.
 */
public class ProfileActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView profile;
    TextView name,email,userid,country;
    /**
     * Both accumulators start at zero on each new activity instance and are summed once in
     * onCreate.
     */
    int redeemedpoints;
    int totalearning;
    /**
     * Indexed by the number of three-digit groups minus one: 'k' for thousands up to 'e' for
     * 10^18, which is enough for the largest long (19 digits, 6 groups).
     */
    private static final char[] SUFFIXES = {
            'k', 'm', 'g', 't', 'p', 'e'};
    TextView reffersearning,totaleaning,redeemed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        userid = findViewById(R.id.userid);
        country = findViewById(R.id.country);
        profile = findViewById(R.id.profile);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        totaleaning = findViewById(R.id.totaleaning);
        redeemed = findViewById(R.id.redeemed);
        reffersearning = findViewById(R.id.reffersearning);
        Glide.with(this).load(AppState.profile).into(profile);
        name.setText(AppState.name);
        userid.setText("#MRAPP"+ AppState.accountId);
        country.setText(AppState.country);
        email.setText(AppState.email);
        // For example, 12 referrals give 1200, which format shows as "1.2k".
        reffersearning.setText(format(AppState.referrals.size()*100));
        for(int i=0; i< AppState.payouts.size(); i++){
            if (AppState.payouts.get(i).status == 2){
                redeemedpoints = redeemedpoints+AppState.payouts.get(i).points;
            }
        }
        redeemed.setText(format(redeemedpoints));
        for(int i=0; i< AppState.history.size(); i++){
            // Flags 1 is the value HistoryAdapter labels "Completed", so pending and rejected
            // entries are left out of the total.
            if (AppState.history.get(i).flags == 1){
                totalearning = totalearning+AppState.history.get(i).count;
            }
        }
        totaleaning.setText(format(totalearning));
    }

    //value formatting
    public static String format(long value) {
        // Anything under 1000, including every negative value, is returned as plain digits.
        if (value < 1000) return String.valueOf(value);
        String string = String.valueOf(value);
        // size counts the three-digit groups after the leading one, and sizeSubstring is the
        // number of digits in the leading group (1 to 3); for 1234567, the length is 7, so size is
        // 2 and sizeSubstring is 1.
        int size = (string.length() - 1) / 3;
        int sizeSubstring = ((string.length() - 1) % 3) + 1;
        // Four characters are always enough: up to three digits plus a suffix, or one digit, a
        // dot, one digit and a suffix.
        char[] valueArray = new char[4];
        for (int i = 0; i < sizeSubstring; i++) {
            valueArray[i] = string.charAt(i);
        }
        int index = sizeSubstring;
        // One decimal is added only after a single leading digit and only when it is not zero, and
        // the result is cut, not rounded: 1234567 gives "1.2m", 1034567 gives "1m", 1999 gives
        // "1.9k" and 12345 gives "12k".
        if (sizeSubstring == 1 && string.charAt(1) != '0') {
            valueArray[index++] = '.';
            valueArray[index++] = string.charAt(1);
        }
        valueArray[index++] = SUFFIXES[size - 1];
        return new String(valueArray, 0, index);
    }
}
