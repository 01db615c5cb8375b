/*
 * Stand-in for the survey SDK's vendor rewarded-video screen (com.adscendmedia.sdk is not served): offers the video
 * offer RewardedVideoPlayActivity.videoOffer (Watch opens the player) with a Close button; without one, a dialog
 * whose button closes the screen.
 */
package com.adscendmedia.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.wrapper.RewardedCloseClickListener;
import app.wrapper.RewardedCloseDialogListener;
import com.selralin.myrewardapp.R;

public class RewardedVideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(new RewardedCloseClickListener(this));
        if (RewardedVideoPlayActivity.videoOffer == null) {
            new AlertDialog.Builder(this).setMessage(R.string.obroro_no_videos)
                .setPositiveButton(R.string.ok, new RewardedCloseDialogListener(this)).show();
        } else {
            TextView name = new TextView(this);
            name.setText(RewardedVideoPlayActivity.videoOffer.name);
            root.addView(name);
            Button watch = new Button(this);
            watch.setText(R.string.obroro_watch);
            watch.setOnClickListener(v -> startActivityForResult(new Intent(this, RewardedVideoPlayActivity.class), 3));
            root.addView(watch);
        }
        root.addView(close);
        setContentView(root);
    }
}
