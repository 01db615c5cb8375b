/*
 * Opens the offer sheet from the first row of an offer wall list that holds one offer. It checks
 * that a disclaimer given as the text null is hidden, and that the close button dismisses the
 * sheet without starting an activity. The sheet is looked up among the activity's fragments only
 * after the main looper has been idled, because fragment transactions run asynchronously.
 */
package rewards.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ads.model.info.Offer;
import rewards.ui.adapter.OfferwallAdapter;
import rewards.ui.adapter.Rows;

@RunWith(RobolectricTestRunner.class)
public class OfferSheetTest {

  @Test
  public void aNullDisclaimerIsHiddenAndCloseOpensNothing() {
    AppCompatActivity activity = Rows.activity();
    // The disclaimer is the four-letter string null, not a null reference, yet both disclaimer
    // views end up GONE.
    RecyclerView list = Rows.show(activity, new OfferwallAdapter(activity, offers("null")));

    OfferSheet sheet = open(activity, list);
    assertEquals(View.GONE, sheet.getView().findViewById(R.id.discamlertitle).getVisibility());
    assertEquals(View.GONE, sheet.getView().findViewById(R.id.discamler).getVisibility());

    sheet.getView().findViewById(R.id.close).performClick();
    // Idling runs the dismissal, so the sheet is gone from the fragment manager when checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(sheet(activity));
  }

  private static OfferSheet open(AppCompatActivity activity, RecyclerView list) {
    // The click commits the sheet; idling lets that transaction run before the search.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return sheet(activity);
  }

  /**
   * Returns the first OfferSheet among the activity's current fragments, or null when none is
   * attached.
   */
  private static OfferSheet sheet(AppCompatActivity activity) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof OfferSheet) {
        return (OfferSheet) fragment;
      }
    }
    return null;
  }

  /** One offer as the offers tab reads it from the offer wall (OffersResponseListener). */
  private static ArrayList<Offer> offers(String disclaimer) {
    Offer offer = new Offer();
    offer.name = "Install Puzzle Quest";
    offer.description = "Install and play";
    offer.icon = "";
    offer.url = "https://offers.example/click/77";
    offer.instructions = "Reach level 5";
    offer.disclaimer = disclaimer;
    offer.amount = 50;
    ArrayList<Offer> offers = new ArrayList<>();
    offers.add(offer);
    return offers;
  }
}
