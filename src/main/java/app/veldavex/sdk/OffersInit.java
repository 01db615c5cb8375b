package app.veldavex.sdk;

import android.app.Activity;
import android.content.Intent;

import app.ui.activity.OfferWallActivity;

/**
 * The offer wall SDK's entry for the app: one instance, which shows the wall. The app's home screen
 * keeps it where it starts the SDK.
 */
public class OffersInit {
    public static OffersInit instance;

    public static OffersInit getInstance() {
        if (instance == null) {
            instance = new OffersInit();
        }
        return instance;
    }

    public void showOfferWall(Activity activity) {
        activity.startActivity(new Intent(activity, OfferWallActivity.class));
    }
}
