/*
 * Stand-in for the survey SDK's vendor video player (com.adscendmedia.sdk is not served): shows videoOffer (its image
 * fetched by the SDK's HttpClient), Play opens its video link and Done returns the offer's id.
 */
package com.adscendmedia.sdk.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.net.HttpClient;
import app.wrapper.BitmapImageLoader;
import app.wrapper.PlayVideoClickListener;
import app.wrapper.ResultClickListener;
import com.adscendmedia.sdk.rest.model.Offer;
import com.selralin.myrewardapp.R;

public class RewardedVideoPlayActivity extends AppCompatActivity {
    /** The video offer shown. */
    public static Offer videoOffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(-1, 300));
        HttpClient.getInstance().downloadBitmap(videoOffer.imageUrl, new BitmapImageLoader(this, image));
        TextView name = new TextView(this);
        name.setText(videoOffer.name);
        root.addView(name);
        Button play = new Button(this);
        play.setText(R.string.obroro_play);
        play.setOnClickListener(new PlayVideoClickListener(this));
        root.addView(play);
        Button done = new Button(this);
        done.setText(R.string.obroro_done);
        done.setOnClickListener(new ResultClickListener(this));
        root.addView(done);
        setContentView(root);
    }
}
