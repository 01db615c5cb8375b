/*
 * Robolectric tests of Home's Offers tab, a TabLayout that switches among three child fragments by
 * hiding every page but one, and of the buttons on the games and surveys pages that start offer
 * walls. page() finds a page by its type in the tab's child fragment manager. The second test
 * resets OfferSdk's static key and flag and waits for the SDK to start before clicking, because
 * the OfferwallActivity walls are checked for their ad slot name.
 */
package com.selralin.myrewardapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ayetstudios.publishersdk.OfferwallActivity;
import com.google.android.material.tabs.TabLayout;
import com.selralin.myrewardapp.R;
import com.selralin.myrewardapp.fragments.offerstab.DownloadGames;
import com.selralin.myrewardapp.fragments.offerstab.Surveys;
import com.seldara.android.internal.WebViewAdActivity;
import com.zenvevik.victormiranda.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.activity.OfferWallActivity;
import app.ui.offers.OffersFragment;
import offers.sdk.OfferSdk;
import testing.AppStart;
import testing.Loop;
import testing.ServerTest;

/** Home's Offers tab: its three pages, and the walls the Download & Play Games and Answer Surveys pages open. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest extends ServerTest {

  /**
   * get() throws if no fragment of the type is attached, so a page missing from the tab fails the
   * test here.
   */
  private static Fragment page(HomeActivity home, Class<? extends Fragment> type) {
    return home.fragmentTab1.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
  }

  @Test
  public void theTabsSwitchBetweenTheThreePages() {
    HomeActivity home = AppStart.home("ana");
    TabLayout tabs = home.fragmentTab1.getView().findViewById(R.id.tabLayout);
    assertEquals("Top Picks", tabs.getTabAt(0).getText());
    Fragment top = page(home, OffersFragment.class), games = page(home, DownloadGames.class), surveys = page(home, Surveys.class);
    assertTrue(games.isHidden() && surveys.isHidden() && !top.isHidden());

    tabs.selectTab(tabs.getTabAt(1));
    // Selecting a tab commits fragment transactions on the main looper; idling lets the hide and
    // show take effect before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Download & Play Games", tabs.getTabAt(1).getText());
    assertTrue(top.isHidden() && surveys.isHidden() && !games.isHidden());
    tabs.selectTab(tabs.getTabAt(2));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Answer Surveys", tabs.getTabAt(2).getText());
    assertTrue(top.isHidden() && games.isHidden() && !surveys.isHidden());
    tabs.selectTab(tabs.getTabAt(0));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(top.isHidden());

    // The tab's view made anew (left and come back to) holds the same pages, on the first one.
    tabs.selectTab(tabs.getTabAt(1));
    // Detaching and attaching the tab fragment destroys and rebuilds its view; the pages must come
    // back into the new frame without duplicates and with the first page shown.
    home.fragmentManager.beginTransaction().detach(home.fragmentTab1).commitNow();
    home.fragmentManager.beginTransaction().attach(home.fragmentTab1).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    // assertSame shows that the first page now sits in the rebuilt view's frame rather than in the
    // old view.
    assertSame(home.fragmentTab1.getView().findViewById(R.id.frame), top.getView().getParent());
    assertTrue(games.isHidden() && surveys.isHidden() && !top.isHidden());
  }

  @Test
  public void eachButtonOfTheGamesAndSurveysPagesOpensItsWall() {
    OfferSdk.appKey = ""; // as in a new process: other tests leave their key and flag behind
    OfferSdk.initialized = false;
    HomeActivity home = AppStart.home("ana");
    Loop.until(() -> OfferSdk.initialized);
    android.view.View games = page(home, DownloadGames.class).getView(), surveys = page(home, Surveys.class).getView();

    // Home starts the first two walls itself, but the OfferwallActivity walls are started from the
    // application context, so the loop reads the application's shadow.
    games.findViewById(R.id.veldavexgames).performClick();
    assertEquals(OfferWallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    surveys.findViewById(R.id.seldarasurveys).performClick();
    assertEquals(WebViewAdActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    for (android.view.View button : new android.view.View[] {games.findViewById(R.id.ayetgames), surveys.findViewById(R.id.ayetsurveyswall)}) {
      button.performClick();
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(OfferwallActivity.class.getName(), started.getComponent().getClassName());
      // The games button asks for the "offerwall" slot and the surveys button for the "surveys"
      // slot.
      assertEquals(button == games.findViewById(R.id.ayetgames) ? "offerwall" : "surveys", started.getStringExtra("adslotName"));
    }
  }
}
