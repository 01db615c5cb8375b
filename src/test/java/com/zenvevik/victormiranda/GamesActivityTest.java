package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.model.info.AppState;
import ads.model.info.ClientInfo;
import com.selralin.myrewardapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GamesActivityTest {

  @Test
  public void tappedGameOpensItsPageInTheAppsWebView() {
    // As AccountClient fills a game: name, decription, icon_url, playurl.
    AppState.games.clear();
    AppState.games.add(game("Fruit Match", "Match three fruits in a row", "https://games.example/fruit-match"));
    AppState.games.add(game("Space Run", "Run through the stars", "https://games.example/space-run"));

    GamesActivity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = games.findViewById(R.id.gameslist);
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
    assertEquals("Space Run", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
    assertEquals("Play Games", games.getSupportActionBar().getTitle());

    row.itemView.performClick();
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

  private static ClientInfo game(String name, String description, String playUrl) {
    ClientInfo game = new ClientInfo();
    game.sdkVersion = name;
    game.platform = description;
    game.appVersion = "";
    game.locale = playUrl;
    return game;
  }
}
