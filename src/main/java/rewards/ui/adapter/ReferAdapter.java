/*
 * RecyclerView adapter that lists referrals from the shared AppState.referrals. Each referlistitem
 * row shows the entry's text as the name. It loads a profile picture with Glide from the hint
 * address, or the bundled refer drawable when hint is empty. Rows have no click handling.
 */
package rewards.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selralin.myrewardapp.R;

import java.util.ArrayList;

import ads.model.info.AppState;
import ads.model.info.LabelPair;

public class ReferAdapter extends RecyclerView.Adapter {

  public Context context;
  /**
   * A reference to the shared list, taken at construction. Later edits to that list appear after a
   * notify call.
   */
  public ArrayList<LabelPair> items = AppState.referrals;

  public ReferAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.referlistitem, parent, false);
    return new ReferViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    ReferViewHolder referViewHolder = (ReferViewHolder) holder;
    referViewHolder.nameView.setText(items.get(position).text);
    // hint must not be null, because equals is called on it. Both branches build the same Drawable
    // request type, so a single into() call serves both.
    RequestBuilder<Drawable> requestBuilder;
    // An empty picture address falls back to the bundled placeholder
    if (items.get(position).hint.equals("")) {
      requestBuilder = Glide.with(context).load(R.drawable.refer);
    }
    else {
      requestBuilder = Glide.with(context).load(items.get(position).hint);
    }
    requestBuilder.into(referViewHolder.profileView);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ReferViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public ImageView profileView;

    public ReferViewHolder(View itemView) {
      super(itemView);
      profileView = itemView.findViewById(R.id.profile);
      nameView = itemView.findViewById(R.id.name);
    }
  }
}
