/*
 * Plays the rewarded ad the SDK holds and tells the SDK when the video starts and when it ends. It
 * then shows the end card until the exit button finishes the activity.
 */
package com.seldara.android.internal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.seldara.android.internal.data.NativeAd;

import seldara.api.LayoutIds;
import seldara.api.ViewIds;

/**
 * Plays the cached rewarded video, then shows the ad's end card (its image) with an exit button.
 */
public final class VideoAdActivity extends Activity {
  private final SeldaraSdk controller = SeldaraSdk.get();
  private NativeAd ad;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ad comes from the SDK's rewardedAd field. showRewardedAd only opens this activity once
    // the rewarded state is ready.
    ad = controller.rewardedAd;
    if (!ad.request.hasVideo()) {
      showEndCard();
      return;
    }
    setContentView(LayoutIds.com_seldara_activity_video_ad);
    VideoView video = findViewById(ViewIds.video);
    video.setVideoURI(Uri.fromFile(ad.video));
    video.setOnCompletionListener(player -> {
      controller.videoCompleted(ad);
      showEndCard();
    });
    video.start();
    controller.videoStarted(ad);
  }

  private void showEndCard() {
    setContentView(LayoutIds.com_seldara_activity_ad_end);
    ImageView image = findViewById(ViewIds.image);
    if (ad.image.isFile()) {
      image.setImageDrawable(Drawable.createFromPath(ad.image.getPath()));
    }
    findViewById(ViewIds.exit_button).setOnClickListener(v -> finish());
  }

  @Override
  protected void onDestroy() {
    // Only a real finish counts as closing the ad. A destroy for recreation, such as on rotation,
    // does not mark the ad as used.
    if (isFinishing()) {
      controller.adClosed(true);
    }
    super.onDestroy();
  }
}
