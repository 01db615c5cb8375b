/*
 * Click handler that GamesAdapter sets on each bound row: it looks up the game at the stored
 * position in the adapter's list and opens WebActivity with that game's locale as the "url" extra.
 */
package rewards.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvevik.victormiranda.WebActivity;

/**
 * Opens the tapped game's play address (ClientInfo.locale) in WebActivity.
 */
public class GameClickListener implements View.OnClickListener {

  public final GamesAdapter adapter;
  public final int position;

  public GameClickListener(GamesAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(adapter.context, WebActivity.class);
    intent.putExtra("url", adapter.items.get(position).locale);
    adapter.context.startActivity(intent);
  }
}
