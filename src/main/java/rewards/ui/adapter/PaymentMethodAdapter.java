/*
 * RecyclerView adapter that lists the payout methods from the shared AppState.paymentMethods. Each
 * paymentmethoditem row shows the method name, an icon loaded with Glide and a minimum-payout
 * label. A tap on a row opens the email entry sheet through PaymentMethodClickListener.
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
import ads.model.info.TextEntry;

public class PaymentMethodAdapter extends RecyclerView.Adapter {

  public Context context;
  /**
   * A reference to the shared list, taken at construction. PaymentMethodClickListener reads method
   * names from it by position, so the order must not change between bind and click.
   */
  public ArrayList<TextEntry> methods = AppState.paymentMethods;

  public PaymentMethodAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.paymentmethoditem, parent, false);
    return new PaymentMethodViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) holder;
    paymentMethodViewHolder.name.setText(methods.get(position).name);
    Glide.with(context).load(methods.get(position).icon).into(paymentMethodViewHolder.logo);
    // The minimum is appended with String.valueOf and no formatting; for example, minimumCashout 5
    // reads "Minimum Payout $5".
    paymentMethodViewHolder.minimumView.setText(
        "Minimum Payout $" + String.valueOf(methods.get(position).minimumCashout));
    paymentMethodViewHolder.itemView.setOnClickListener(new PaymentMethodClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    return methods.size();
  }

  public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    public TextView name, minimumView;
    public ImageView logo;

    public PaymentMethodViewHolder(View itemView) {
      super(itemView);
      logo = itemView.findViewById(R.id.logo);
      name = itemView.findViewById(R.id.name);
      minimumView = itemView.findViewById(R.id.minimum);
    }
  }
}
