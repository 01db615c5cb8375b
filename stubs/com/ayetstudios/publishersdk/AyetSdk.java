/*
 * Stand-in for the ayeT SDK's facade (vendor code, not served): opens the SDK's offer-wall screen for an ad slot once
 * the readable copy of the SDK (offers.sdk.OfferSdk) is started, as the Offers page's ayeT button does.
 */
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import offers.sdk.OfferSdk;

public class AyetSdk {

  public static void showOfferwall(Application application, String adslot) {
    OfferSdk.getInstance(application, OfferSdk.appKey);
    if (OfferSdk.stateMonitor == null) {
      Log.d("AyetSdk", "Sdk initialization not completed. Call init method first!");
    } else if (!OfferSdk.initialized) {
      Log.e("AyetSdk", "Sdk initialization not completed. Check if your AYET_APP_KEY is correct.");
    } else {
      application.startActivity(new Intent(application, OfferwallActivity.class)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("adslotName", adslot));
    }
  }
}
