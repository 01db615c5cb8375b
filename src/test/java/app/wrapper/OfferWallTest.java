/*
 * Robolectric tests of the offer wall SDK's activities and of OfferWallWrapper's completed-offers
 * fetch, run against the request-recording server from ServerTest. Each wall screen is built from
 * the intent that start() returns. The tests follow the chains between screens: the offers list
 * starts the filters screen for a result, and that result is passed back by hand to trigger a
 * reload; the video player returns its offer id as its result. Shared preferences named
 * ObroroMediaSDK hold the stored transaction id that the fetch reads and rewrites.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.adscendmedia.sdk.rest.model.Offer;
import com.adscendmedia.sdk.ui.FiltersActivity;
import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.adscendmedia.sdk.ui.OffersActivity;
import com.adscendmedia.sdk.ui.RewardedVideoActivity;
import com.adscendmedia.sdk.ui.RewardedVideoPlayActivity;
import com.selralin.myrewardapp.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import obroro.survey.sdk.util.CompletedSurveysCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.Loop;
import testing.ServerTest;

/** The SDK's offer wall: its settings, offers, categories, completed offers and the rewarded-video buttons. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest extends ServerTest {
  /**
   * The three extras carry the publisher, adwall and user ids that the wall's requests are made
   * for; every OffersActivity in this file is built from this intent.
   */
  private static Intent start() {
    return new Intent().putExtra(MarketResearchActivity.PUBLISHER_ID, "pub-3170")
        .putExtra(MarketResearchActivity.ADWALL_ID, "wall-1").putExtra(MarketResearchActivity.USER_ID, "uid-ana");
  }

  private static ListView offers(OffersActivity wall) {
    return wall.findViewById(R.id.activity_offers_collectionview);
  }

  @Test
  public void wallAppliesItsSettingsListsItsOffersAndReportsCompletedOnes() {
    OffersActivity wall = Robolectric.buildActivity(OffersActivity.class, start()).setup().get();
    // The list adapter and the completed-offer toast come from separate requests, so the wait
    // covers both, and exactly one toast is expected.
    Loop.until(() -> offers(wall).getAdapter() != null && ShadowToast.shownToastCount() == 1);

    assertEquals("Earn Coins", wall.getTitle().toString());
    assertEquals(View.VISIBLE, wall.findViewById(R.id.create_profile_card_layout).getVisibility());
    // The background colour is set from the wall's settings and compared as an ARGB int.
    assertEquals(0xFFE8F5E9, ((ColorDrawable) wall.rootView.getBackground()).getColor());
    assertEquals(2, offers(wall).getAdapter().getCount());
    // Each adapter item is one string that joins name, instruction and reward in this form.
    assertEquals("Puzzle Quest: Install and reach level 10 (+500 Coins)", offers(wall).getAdapter().getItem(0));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Completed offer with currency: "));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("Your shopping habits"));

    wall.findViewById(R.id.create_profile_card_layout).performClick();
    assertEquals(MarketResearchActivity.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void filterChosenReloadsTheOffersOfItsCategory() {
    OffersActivity wall = Robolectric.buildActivity(OffersActivity.class, start()).setup().get();
    Loop.until(() -> offers(wall).getAdapter() != null);
    // The sort menu item starts FiltersActivity for a result, and that intent is reused below as
    // the request the result answers.
    shadowOf(wall).clickMenuItem(R.id.action_sort);
    Intent filters = shadowOf(wall).getNextStartedActivityForResult().intent;

    ActivityController<FiltersActivity> screen = Robolectric.buildActivity(FiltersActivity.class, filters).setup();
    Loop.until(() -> listOf(screen.get()).getAdapter() != null);
    assertEquals("Shopping", listOf(screen.get()).getAdapter().getItem(1));
    // Position 1 picks the Shopping row; the parent's child at index 1, the view after the list,
    // is then clicked so that the screen sets its result.
    listOf(screen.get()).performItemClick(null, 1, 1);
    ((ViewGroup) listOf(screen.get()).getParent()).getChildAt(1).performClick();
    // Robolectric does not pass results between separately built activities, so the filter
    // screen's result code and intent are handed to the wall here.
    shadowOf(wall).receiveResult(filters, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());

    Loop.until(() -> offers(wall).getAdapter().getCount() == 1);
    // The last recorded request is the reload, and it must carry category_id 2 for the row chosen
    // at position 1.
    assertEquals("2", server.requests.get(server.requests.size() - 1).param("category_id"));
  }

  private static ListView listOf(FiltersActivity screen) {
    // The list is reached by position: content's first child, then that view's first child, so the
    // filter screen's layout must keep this nesting.
    return (ListView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
  }

  @Test
  public void completedOffersSkipTheIdsAlreadyStored() {
    Context context = RuntimeEnvironment.getApplication();
    // commit() writes t-2 synchronously, so the fetch sees it as the transaction already stored;
    // afterwards no offer is reported and the stored value is empty.
    context.getSharedPreferences("ObroroMediaSDK", Context.MODE_PRIVATE).edit().putString("Transaction", "t-2").commit();
    // The callback arrives later on the main loop, so the result is collected into a list that the
    // wait below polls.
    List<ArrayList<Map<String, String>>> reported = new ArrayList<>();
    OfferWallWrapper.fetchCompletedOffers(context, "pub-3170", "wall-1", "uid-ana", new CompletedSurveysCallback() {
      @Override
      public void onSuccess(ArrayList<Map<String, String>> completed) {
        reported.add(completed);
      }

      @Override
      public void onFailure(Object response) {}
    });
    Loop.until(() -> !reported.isEmpty());
    assertEquals(0, reported.get(0).size());
    assertEquals("", context.getSharedPreferences("ObroroMediaSDK", Context.MODE_PRIVATE).getString("Transaction", ""));
  }

  @Test
  public void rewardedVideoPlaysReturnsItsOfferAndCloses() {
    Offer video = new Offer();
    video.offerId = "o-3";
    video.name = "Racing Stars";
    video.imageUrl = "https://adscendmedia.com/media/wall.png";
    video.rewardedVideo = new Offer.RewardedVideo();
    video.rewardedVideo.app_click_url = "https://adscendmedia.com/video/o-3";
    // The player reads its offer from this static field, so the field is set before the activity
    // is built and cleared again below.
    RewardedVideoPlayActivity.videoOffer = video;
    RewardedVideoPlayActivity player = Robolectric.buildActivity(RewardedVideoPlayActivity.class).setup().get();
    // The buttons are reached by index in content's first child, so the order matters: child 2
    // starts the video URL and child 3 returns the result.
    ViewGroup buttons = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);

    buttons.getChildAt(2).performClick();
    assertEquals("https://adscendmedia.com/video/o-3", shadowOf(player).getNextStartedActivityForResult().intent.getDataString());
    buttons.getChildAt(3).performClick();
    // The result carries RESULT_OK with OfferId o-3, and the player finishes itself after setting
    // it.
    assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    assertEquals("o-3", shadowOf(player).getResultIntent().getStringExtra("OfferId"));
    assertTrue(player.isFinishing());

    RewardedVideoActivity videos = Robolectric.buildActivity(RewardedVideoActivity.class).setup().get();
    ((ViewGroup) ((ViewGroup) videos.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
    assertTrue(videos.isFinishing());
    // With no video offer set the screen shows an AlertDialog instead, and its positive button
    // finishes the activity once the looper runs.
    RewardedVideoPlayActivity.videoOffer = null;
    videos = Robolectric.buildActivity(RewardedVideoActivity.class).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(videos.isFinishing());
  }
}
