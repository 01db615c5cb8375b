/*
 * RecyclerView adapter that lists entries from the shared AppState.games list, one gamesitem row
 * per entry. Each row shows two text fields from a ClientInfo entry and an icon loaded with Glide.
 * Each row also gets a GameClickListener that holds this adapter and the row position.
 */
package rewards.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selralin.myrewardapp.R;

import java.util.ArrayList;

import ads.model.info.AppState;
import ads.model.info.ClientInfo;

public class GamesAdapter extends RecyclerView.Adapter {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public Context context;
 /**
  * Holds the reference that AppState.games had when the adapter was created. Edits to that list
  * appear after a notify call, but a different list assigned to AppState.games later is not seen.
  */
 public ArrayList<ClientInfo> items = AppState.games;

 // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public GamesAdapter(Context context) {
    this.context =  context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.gamesitem, parent, false);
    return new GameViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    GameViewHolder gameViewHolder = (GameViewHolder) holder;
    // The title comes from sdkVersion, the subtitle from platform, and the icon is loaded from the
    // address held in appVersion.
    gameViewHolder.name.setText(items.get(position).sdkVersion);
    gameViewHolder.description.setText(items.get(position).platform);
    Glide.with(context).load(items.get(position).appVersion).into(gameViewHolder.icon);
    // A new listener is created on every bind and keeps this position. If items move without a
    // rebind, a click still uses the old index.
    gameViewHolder.itemView.setOnClickListener(new GameClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    // Reads the size of the shared list directly each time, so the row count follows that list.
    return items.size();
  }

  // ---------------------------------------------
  // PUBLIC CLASS
  // ---------------------------------------------

  public static class GameViewHolder extends RecyclerView.ViewHolder {
// ---------------------------------------------
    // PUBLIC VARIABLES
    // ---------------------------------------------

    public TextView name, description;
    public ImageView icon;

    // ---------------------------------------------
    // MAIN METHODS
    // ---------------------------------------------

    public GameViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.icon);
      name = itemView.findViewById(R.id.name);
      description = itemView.findViewById(R.id.description);
    }
  }
}
