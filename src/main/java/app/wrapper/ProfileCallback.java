/*
 * Receives the profile response and applies it to the activity reached through
 * offersActivity.this$0. On success it stores the response, sets the title, may set the survey
 * flag and calls l(); when customization is present it also sets the background colour, starts an
 * image download and calls m(). On failure it logs and calls l() only.
 */
package app.wrapper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.adscendmedia.sdk.rest.response.ADProfileResponse;
import com.adscendmedia.sdk.ui.OffersActivity;

import app.net.BitmapCallback;
import app.net.HttpClient;
import app.net.ResponseCallback;

/**
 * Applies the fetched profile to the offerwall: title, survey flag,
 * background colour and background image.
 */
public class ProfileCallback implements ResponseCallback {
    public final OffersActivity.f offersActivity;

    public ProfileCallback(OffersActivity.f offersActivity) {
        this.offersActivity = offersActivity;
    }

    @Override
    public void onSuccess(int responseCode, Object obj) {
        offersActivity.this$0.G = (ADProfileResponse) obj;
        // For a currencyName of Coins the title becomes Earn Coins.
        offersActivity.this$0.setTitle("Earn " + offersActivity.this$0.G.currencyName);

            // E is only ever set to true here, never back to false.
            if (offersActivity.this$0.G.isProfileSurveys == true) {
                offersActivity.this$0.E = true;
            }
            offersActivity.this$0.l();
            if (offersActivity.this$0.G.customization != null){
                // set the background color first, in case we can't download the bg image
                offersActivity.this$0.F.setBackgroundColor(Color.parseColor(offersActivity.this$0.G.customization.offerwall_background_color));

                HttpClient httpClient = HttpClient.getInstance();

                // The download runs on another thread, so m() below runs before the image arrives
                // and the callback replaces the colour later; if the download never calls back,
                // the colour stays.
                httpClient.downloadBitmap(offersActivity.this$0.G.customization.offerwall_background_image, new BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(
                                offersActivity.this$0.getApplicationContext().getResources(),
                                bitmap);

                        offersActivity.this$0.F.setBackgroundDrawable(bitmapDrawable);
                    }
                });

                offersActivity.this$0.m();
            }
    }

    @Override
    public void onFailure(int responseCode, Object obj) {
        Log.d(offersActivity.this$0.q, "Failed fetchProfile");
        offersActivity.this$0.l();

    }

}
