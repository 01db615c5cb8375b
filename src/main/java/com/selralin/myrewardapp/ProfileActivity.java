/*
 * Shows the signed-in user's profile from the static User fields, plus three totals in compact
 * form. Referral earnings are 100 per entry in User.referlist. Redeemed points sum the
 * transactions with status 2, and total earnings sum the history entries with status 1. format
 * shortens large numbers, for example 1200 becomes "1.2k".
 */
package com.selralin.myrewardapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.selralin.myrewardapp.model.User;

public class ProfileActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView profile;
    TextView name,email,userid,country;
    /**
     * Both accumulators start at 0 as int fields and are filled once in onCreate.
     */
    int redeemedpoints;
    int totalearning;
    /**
     * There is one suffix per full group of three digits after the leading digits: index 0 for
     * thousands, 1 for millions, and so on up to index 5.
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
        Glide.with(this).load(User.profile).into(profile);
        name.setText(User.name);
        // The id is shown with the "#MRAPP" prefix.
        userid.setText("#MRAPP"+ User.id);
        country.setText(User.country);
        email.setText(User.email);
        // Each referral is worth 100: for example, 12 referrals give 1200, which displays as
        // "1.2k".
        reffersearning.setText(format(User.referlist.size()*100));
        for(int i=0; i< User.transactions.size(); i++){
            if (User.transactions.get(i).getStatus() == 2){
                redeemedpoints = redeemedpoints+User.transactions.get(i).getPoints();
            }
        }
        redeemed.setText(format(redeemedpoints));
        for(int i=0; i< User.history.size(); i++){
            if (User.history.get(i).getStatus() == 1){
                totalearning = totalearning+User.history.get(i).getPoints();
            }
        }
        totaleaning.setText(format(totalearning));
    }

    //value formatting
    public static String format(long value) {
        // Any value below 1000, negatives included, is returned as plain digits.
        if (value < 1000) return String.valueOf(value);
        String string = String.valueOf(value);
        // For example, 1234567 has 7 digits, so size is 2 (suffix 'm') and sizeSubstring is 1
        // leading digit. Long.MAX_VALUE has 19 digits, giving size 6 and suffix 'e', so the suffix
        // table covers every long.
        int size = (string.length() - 1) / 3;
        int sizeSubstring = ((string.length() - 1) % 3) + 1;
        // Four chars is enough, since the longest result is three digits plus a suffix, or one
        // digit, '.', one digit and a suffix.
        char[] valueArray = new char[4];
        for (int i = 0; i < sizeSubstring; i++) {
            valueArray[i] = string.charAt(i);
        }
        int index = sizeSubstring;
        // A single decimal digit is added only when there is one leading digit, and the digits are
        // cut off, not rounded: 1250 gives "1.2k", 1050 gives "1k" and 25000 gives "25k".
        if (sizeSubstring == 1 && string.charAt(1) != '0') {
            valueArray[index++] = '.';
            valueArray[index++] = string.charAt(1);
        }
        valueArray[index++] = SUFFIXES[size - 1];
        return new String(valueArray, 0, index);
    }
}
