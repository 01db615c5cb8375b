/*
 * Follows the offers tab to the games list and then into an in-app web page. A click on the tab's
 * play button starts the games screen, and a tap on a game row starts WebActivity. The test then
 * checks the loaded URL, that JavaScript is on, and that a followed link loads in the same
 * WebView.
 */
package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import testing.ServerTest;
import testing.AppStart;

@RunWith(RobolectricTestRunner.class)
public class GamesActivityTest extends ServerTest {

  @Test
  public void offersTabOpensTheGamesAndATappedGameOpensItsPageInTheAppsWebView() {
    HomeActivity home = AppStart.home("ana");
    home.fragmentTab1.getView().findViewById(R.id.playgames).performClick();
    // The intent recorded on the home shadow is turned into the games activity here, since nothing
    // launches it.
    GamesActivity games = Robolectric.buildActivity(GamesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = games.findViewById(R.id.gameslist);
    // The games of the server's reply.
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
    assertEquals("Space Run", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
    assertEquals("Play Games", games.getSupportActionBar().getTitle());

    row.itemView.performClick();
    // The tap does not open the page by itself; the intent it started is taken from the games
    // shadow and checked to name WebActivity.
    Intent opened = shadowOf(games).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());

    WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
    ShadowWebView page = shadowOf(web.webView);
    assertEquals("https://games.example/space-run", page.getLastLoadedUrl());
    assertTrue(web.webView.getSettings().getJavaScriptEnabled());
    // A link on the page stays in the same WebView.
    assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://games.example/space-run/level-2"));
    assertEquals("https://games.example/space-run/level-2", page.getLastLoadedUrl());
  }
}
