/*
 * List adapter for the click history. Each row shows one balance item with its offer name, status,
 * amount in the adapter's currency, and click time in New York time. Rows are recycled through a
 * holder kept as the view's tag, so every bind resets each field. A per-row button opens
 * MissingActivity for that click; it is hidden for surveys and outside the window checked by
 * isMissingButtonGone.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavex.sdk.ui.activity.MissingActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.data.ColorIds;
import app.data.LayoutIds;
import app.data.StringIds;
import app.data.ViewIds;
import app.veldavex.sdk.models.BalanceItem;
import app.veldavex.sdk.models.types.OfferType;
import app.util.ThemeUtils;

public class ClickHistoryAdapter extends FilterableListAdapter<BalanceItem> {

    /**
     * SURVEYS hides the missing button on every row.
     */
    public OfferType offerType;
    /**
     * Starts empty; it is appended to each amount and passed to the button text and
     * MissingActivity.
     */
    public String currency;
    /**
     * The pattern #.## prints at most two decimals and drops trailing zeros, e.g. 10.0 becomes
     * "10" and 3.456 becomes "3.46".
     */
    public DecimalFormat amountFormat;

    public ClickHistoryAdapter(Context c, OfferType offerType) {
        super(c);
        this.currency = "";
        this.amountFormat = new DecimalFormat("#.##");
        this.offerType = offerType;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final BalanceItem item = items.get(position);
        ClickViewHolder holder;

        // A null view means there is nothing to recycle, so a row is inflated and its child views
        // are cached in a holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutIds.ot_item_click, parent, false);

            holder = new ClickViewHolder();
            holder.root = view.findViewById(ViewIds.root);
            holder.timestamp = view.findViewById(ViewIds.timestamp);
            holder.offerName = view.findViewById(ViewIds.offer_name);
            holder.amount = view.findViewById(ViewIds.amount);
            holder.clickStatus = view.findViewById(ViewIds.click_status);
            holder.missingButton = view.findViewById(ViewIds.missing_btn);
            view.setTag(holder);
        } else {
            holder = (ClickViewHolder) view.getTag();
        }

        // Even positions get the first list color and odd ones the second, which gives alternating
        // stripes.
        final int background = ThemeUtils.resolveColor(context, position % 2 == 0
                ? ColorIds.ot_list_item_first : ColorIds.ot_list_item_second);
        holder.root.setBackgroundColor(background);

        final String offerName = item.offerName;
        holder.offerName.setText(TextUtils.isEmpty(offerName) ? "" : Html.fromHtml(offerName));

        final String clickStatus = item.status;
        holder.clickStatus
              .setText(TextUtils.isEmpty(clickStatus) ? "" : Html.fromHtml(clickStatus));

        final Date timestamp = item.date;

        holder.missingButton.setText(Html.fromHtml(
                context.getString(StringIds.ot_missing_currency, currency)));

        // do not show the button if this is a survey
        if (offerType == OfferType.SURVEYS) {
            holder.missingButton.setVisibility(View.INVISIBLE);
        } else {
            // show missing button only between 30 min and two weeks (20160 min) after the click
            holder.missingButton.setVisibility(
                    isMissingButtonGone(clickStatus, timestamp) ? View.INVISIBLE : View.VISIBLE);
        }

        String formattedDate = null;
        SimpleDateFormat sdf;
        try {
            // Date and time go on two lines, split by the platform line separator, using the
            // default locale.
            sdf = new SimpleDateFormat(
                    "dd MMM yyyy" + System.getProperty("line.separator") + "HH:mm:ss",
                    Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            formattedDate = sdf.format(timestamp);
        } catch (NullPointerException e) {
            // this means that timestamp is null and format failed
        }
        // A null timestamp leaves formattedDate null, so the row shows empty text.
        holder.timestamp.setText(TextUtils.isEmpty(formattedDate) ? "" : formattedDate);

        final String amount = amountFormat.format(item.amount) + " " + currency;
        holder.amount.setText(amount);
        // A fresh listener is set on each bind, so a recycled row opens the item it shows now.
        holder.missingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MissingActivity.start(context, currency, item.offerId, item.offerName, item.clickId);
            }
        });

        return view;
    }

    /**
     * True means hide. Any status other than "clicked", or a null status or click time, hides the
     * button. Otherwise elapsed minutes are truncated: 29 min 59 s counts as 29 and hides it,
     * while 30 through 20160 show it.
     */
    private boolean isMissingButtonGone(String clickStatus, Date clickTime) {
        long diff;
        boolean diffCheck;
        try {
            if (clickStatus.equals("clicked")) {
                diffCheck = true;
                Date currentDate = new Date();
                long diffInMillies = currentDate.getTime() - clickTime.getTime();
                diff = TimeUnit.MINUTES.convert(diffInMillies, TimeUnit.MILLISECONDS);
            } else {
                return true;
            }
        } catch (NullPointerException e) {
            // missing status or click time
            return true;
        }
        return (diff < 30) || (diff > 20160) || (!diffCheck);
    }

    public static class ClickViewHolder {
        public ViewGroup root;
        public TextView timestamp;
        public TextView offerName;
        public TextView amount;
        public TextView clickStatus;
        public TextView missingButton;
    }
}
