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
    /**
     * All profile state is written to this activity.
     */
    public final OffersActivity offersActivity;

    public ProfileCallback(OffersActivity offersActivity) {
        this.offersActivity = offersActivity;
    }

    @Override
    public void onSuccess(int responseCode, Object obj) {
        offersActivity.profileResponse = (ADProfileResponse) obj;
        offersActivity.setTitle("Earn " + offersActivity.profileResponse.currencyName);

            // The flag is only ever set to true here, never reset to false.
            if (offersActivity.profileResponse.isProfileSurveys == true) {
                offersActivity.hasProfileSurveys = true;
            }
            // Called before any customization is applied, and also on failure.
            offersActivity.loadOffers();
            if (offersActivity.profileResponse.customization != null){
                // set the background color first, in case we can't download the bg image
                offersActivity.rootView.setBackgroundColor(Color.parseColor(offersActivity.profileResponse.customization.offerwall_background_color));

                HttpClient httpClient = HttpClient.getInstance();

                // The image arrives later on the main thread; if the download fails the callback
                // never fires and the colour remains.
                httpClient.downloadBitmap(offersActivity.profileResponse.customization.offerwall_background_image, new BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // A null bitmap gives a drawable with nothing to draw.
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(
                                offersActivity.getApplicationContext().getResources(),
                                bitmap);

                        offersActivity.rootView.setBackgroundDrawable(bitmapDrawable);
                    }
                });

                // Runs right away, before the background image has loaded.
                offersActivity.makeListTransparent();
            }
    }

    @Override
    public void onFailure(int responseCode, Object obj) {
        // Failure still calls loadOffers() so that both paths perform the same follow-up step.
        Log.d(offersActivity.tag, "Failed fetchProfile");
        offersActivity.loadOffers();

    }

}
