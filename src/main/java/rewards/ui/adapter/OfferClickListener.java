/*
 * Opens an OfferSheet for the offer at a fixed adapter position when a row is tapped. It copies
 * that offer's fields into the sheet's constructor.
 */
package rewards.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import rewards.ui.OfferSheet;

public class OfferClickListener implements View.OnClickListener {

  public final OfferwallAdapter adapter;
  public final int position;

  @Override
  public void onClick(View v) {
    OfferSheet offerSheet = new OfferSheet(adapter.offers.get(position).icon, adapter.offers.get(position).name, adapter.offers.get(position).url, adapter.offers.get(position).instructions, adapter.offers.get(position).description, adapter.offers.get(position).disclaimer, adapter.offers.get(position).amount);
    // The adapter's context must be an AppCompatActivity, or this cast throws. getTag() is still
    // null here, because the sheet has not been added yet.
    offerSheet.show(((AppCompatActivity) adapter.context).getSupportFragmentManager(), offerSheet.getTag());
  }

  public OfferClickListener(OfferwallAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
}
