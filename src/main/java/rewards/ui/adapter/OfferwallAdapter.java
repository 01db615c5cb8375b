/*
 * RecyclerView adapter for an offer wall, built from a list of Offer items passed in. Each
 * offerwallsitem row shows the offer's name, description, a "+amount" reward label and an icon
 * loaded with Glide. A tap on a row opens that offer's detail sheet through OfferClickListener.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selralin.myrewardapp.R;

import java.util.ArrayList;

import ads.model.info.Offer;

public class OfferwallAdapter extends RecyclerView.Adapter {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public Context context;
  /**
   * The empty default list is replaced in the constructor by the argument, which is kept by
   * reference.
   */
  public ArrayList<Offer> offers = new ArrayList<>();

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public OfferwallAdapter(Context context, ArrayList<Offer> offers) {
    this.context = context;
    this.offers = offers;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.offerwallsitem, parent, false);
    return new OfferViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
    offerViewHolder.name.setText(offers.get(position).name);
    offerViewHolder.description.setText(offers.get(position).description);
    // The label is the reward amount with a plus sign in front; for example, amount 250 reads
    // "+250".
    offerViewHolder.coins.setText("+" + String.valueOf(offers.get(position).amount));
    // skipMemoryCache(false) keeps Glide's memory cache in use. DiskCacheStrategy.ALL stores both
    // the original download and the resized result on disk.
    Glide.with(context).load(offers.get(position).icon).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(offerViewHolder.logo);
    // OfferClickListener later looks up offers at this bound position, so it needs the list to
    // keep the same order.
    offerViewHolder.itemView.setOnClickListener(new OfferClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    // With zero offers the list is empty. A null list passed to the constructor would throw here.
    return offers.size();
  }

  // ---------------------------------------------
  // PUBLIC CLASS
  // ---------------------------------------------

  public static class OfferViewHolder extends RecyclerView.ViewHolder {
// ---------------------------------------------
    // PUBLIC VARIABLES
    // ---------------------------------------------

    public TextView name, description, coins;
    public ImageView logo;

    // ---------------------------------------------
    // MAIN METHODS
    // ---------------------------------------------

    public OfferViewHolder(View itemView) {
      super(itemView);
      logo = itemView.findViewById(R.id.logo);
      name = itemView.findViewById(R.id.name);
      description = itemView.findViewById(R.id.description);
      coins = itemView.findViewById(R.id.coins);
    }
  }
}
