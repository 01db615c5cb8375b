/*
 * Stand-in for the ayeT SDK's offer-wall view (vendor code, not served): a list of the slot's offers, each
 * with its name, coins and description. A tap opens the offer's link and notes the time in the default
 * prefs' "ayet_last_dl_reservation", from which OfferSdk's conversion polling runs.
 */
package offers.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.ayetstudios.publishersdk.OfferwallActivity;
import offers.sdk.model.OfferwallContent;

public class OfferwallView extends ScrollView {

  public OfferwallView(Context context, OfferwallContent content, OfferwallActivity activity) {
    super(context);
    LinearLayout list = new LinearLayout(context);
    list.setOrientation(LinearLayout.VERTICAL);
    addView(list);
    for (final OfferwallContent.Offer offer : content.offers) {
      TextView row = new TextView(context);
      row.setPadding(32, 24, 32, 24);
      row.setText(offer.name + "  +" + offer.coins + "\n" + offer.description);
      row.setOnClickListener(view -> {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
            .putLong("ayet_last_dl_reservation", System.currentTimeMillis()).commit();
        try {
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.url)));
        } catch (Exception e) {
          // no app to open the link
        }
      });
      list.addView(row);
    }
  }
}
