/*
 * Fills each topitem row of the leaderboard with the entry's label, a profile picture loaded with
 * Glide from hintText, a shortened score and a rank number. round shortens the long level to at
 * most three digits, an optional decimal and a magnitude letter taken from SUFFIXES.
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
import ads.model.info.RatingLabel;

/**
 * Lists the shared AppState.leaderboard in its stored order; the rank is the position plus one.
 */
public class TopAdapter extends RecyclerView.Adapter {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public ArrayList<RatingLabel> items = AppState.leaderboard;
  public Context context;

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public TopAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.topitem, parent, false);
    return new TopViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    TopViewHolder topViewHolder = (TopViewHolder) holder;
    topViewHolder.nameView.setText(items.get(position).label);
    Glide.with(context).load(items.get(position).hintText).into(topViewHolder.profileView);
    // The score is passed through round; for example, 1500 shows as 1.5k and 999 stays 999.
    topViewHolder.coinsView.setText(round(items.get(position).level));
    topViewHolder.idView.setText(String.valueOf(position + 1));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  // ---------------------------------------------
  // PUBLIC CLASS
  // ---------------------------------------------

  public static class TopViewHolder extends RecyclerView.ViewHolder {
// ---------------------------------------------
    // PUBLIC VARIABLES
    // ---------------------------------------------

    public TextView idView, nameView, coinsView;
    public ImageView profileView, cupView;

    // ---------------------------------------------
    // MAIN METHODS
    // ---------------------------------------------

    public TopViewHolder(View itemView) {
      super(itemView);
      idView = itemView.findViewById(R.id.id);
      nameView = itemView.findViewById(R.id.name);
      coinsView = itemView.findViewById(R.id.coins);
      profileView = itemView.findViewById(R.id.profile);
      cupView = itemView.findViewById(R.id.cup);
    }
  }

  // ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public static final char[] SUFFIXES = {'k', 'm', 'g', 't', 'p', 'e'};


  // ---------------------------------------------
  // PRIVATE STATIC METHODS
  // ---------------------------------------------

  /** Shortens values from 1000 on to their leading digits and a magnitude suffix, e.g. 1500 to 1.5k. */
  private static String round(long value) {
    String string = String.valueOf(value);
    // Values below 1000 are returned as plain digits, and this includes all negative values.
    if (value >= 1000) {
      // level counts the groups of three digits after the first digit. For 1500 (4 characters),
      // level is 1, so SUFFIXES[0] 'k' is used. For 2500000 (7 characters), level is 2, which
      // gives 'm'.
      int level = (string.length() - 1) / 3;
      // digits is the number of leading digits kept before the suffix, from 1 to 3. For example,
      // 1500 gives 1, 25000 gives 2 and 250000 gives 3.
      int digits = (string.length() - 1) % 3 + 1;

      // Four slots are enough for the longest results, such as 1.5k or 250k.
      char[] chars = new char[4];
      int position = 0;
      for (int index = 0; index < digits; index++) {
        chars[position++] = string.charAt(index);
      }

      // One decimal is added only when a single digit leads and the next digit is not zero. So
      // 1500 gives 1.5k, 1050 gives 1k, and 25000 gives 25k. Later digits are cut off, not
      // rounded: 1990 gives 1.9k.
      if (digits == 1 && string.charAt(1) != '0') {
        chars[position++] = '.';
        chars[position++] = string.charAt(1);
      }
      // Long.MAX_VALUE has 19 digits, which gives level 6 and index 5 ('e'). So the index always
      // stays within SUFFIXES.
      chars[position++] = SUFFIXES[level - 1];

      string = new String(chars, 0, position);
    }

    return string;
  }
}
