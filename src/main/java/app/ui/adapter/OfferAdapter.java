/*
 * List adapter for offers. Each row shows the title, description, formatted amount and currency
 * name, with text sizes chosen from the amount and name lengths. The offer image loads through the
 * shared ImageLoader with options built once in the constructor. Rows reuse a holder kept in the
 * view's tag, and tapping a row hands its offer to the listener given at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.TextView;

import java.text.DecimalFormat;

import app.data.DimenIds;
import app.data.LayoutIds;
import app.data.ViewIds;
import app.veldavex.sdk.models.Offer;
import app.image.DisplayOptions;
import app.image.ImageLoader;
import app.image.model.ImageScaleType;
import app.image.view.ImageViewWrapper;
import app.util.display.RoundedDisplayer;

public class OfferAdapter extends FilterableListAdapter<Offer> implements Filterable {

    public interface OnOfferClickListener {
        void onOfferClick(Offer offer);
    }

    /**
     * Receives the offer of a tapped row.
     */
    public OnOfferClickListener listener;
    /**
     * Starts empty; getView reads its length to pick the currency text size.
     */
    public String currencyName;
    public DecimalFormat amountFormat;
    public DisplayOptions displayOptions;
    public Context context;

    public OfferAdapter(Context ctx, OnOfferClickListener lstnr) {
        super(ctx);
        this.listener = lstnr;
        this.currencyName = "";
        this.amountFormat = new DecimalFormat("#.##");
        this.context = ctx;
        // Images are cached in memory and on disk, follow EXIF data, and clear the view before
        // each load. They decode as RGB_565 without scaling, and the displayer rounds them using a
        // dimension resource cast to whole pixels.
        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.cacheInMemory = true;
        builder.cacheOnDisk = true;
        builder.considerExifParams = true;
        builder.resetViewBeforeLoading = true;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.decodingOptions.inPreferredConfig = config;
        builder.imageScaleType = ImageScaleType.NONE;
        builder.displayer = new RoundedDisplayer(200,
                (int) ctx.getResources().getDimension(DimenIds.ot_img_rounded_in_pixels));
        displayOptions = builder.build();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when the list is reordered or filtered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Offer offer = items.get(position);
        OfferViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(LayoutIds.ot_item_offer, parent, false);

            holder = new OfferViewHolder();
            holder.title = view.findViewById(ViewIds.name);
            holder.description = view.findViewById(ViewIds.description);
            holder.amount = view.findViewById(ViewIds.amount);
            holder.currencyName = view.findViewById(ViewIds.currency_name);
            holder.image =
                    new ImageViewWrapper(view.findViewById(ViewIds.image), false);

            view.setTag(holder);
        } else {
            holder = (OfferViewHolder) view.getTag();
        }

        final String offerTitle = offer.title;
        holder.title.setText(TextUtils.isEmpty(offerTitle) ? "" : Html.fromHtml(offerTitle));

        final String offerDescription = offer.description;
        holder.description
              .setText(TextUtils.isEmpty(offerDescription) ? "" : Html.fromHtml(offerDescription));

        final String amount = amountFormat.format(offer.amount);
        holder.amount.setText(amount);

        // resize the font depends on the length of the string representing amount
        float size = 12.0f;
        // Shorter strings get larger text. "5" gets 27, and "12.5" has 4 characters and gets 22.
        // Strings of eight or more characters keep the default of 12.
        switch (amount.length()) {
            case 0:
            case 1:
                size = 27.0f;
                break;
            case 2:
                size = 25.0f;
                break;
            case 3:
                size = 23.0f;
                break;
            case 4:
                size = 22.0f;
                break;
            case 5:
                size = 20.0f;
                break;
            case 6:
                size = 16.0f;
                break;
            case 7:
                size = 14.0f;
                break;
        }

        holder.amount.setTextSize(size);
        holder.currencyName.setText(TextUtils.isEmpty(currencyName) ? "" : currencyName);

        int length = currencyName.length();
        // Names under 10 characters use 12, names of 10 to 14 use 10, and names of 15 or more use
        // 7.
        if (length >= 10) {
            size = (length < 15) ? 10.0f : 7.0f;
        } else {
            size = 12.0f;
        }
        holder.currencyName.setTextSize(size);

        // The listener is replaced on each bind, so a recycled row reports its current offer.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOfferClick(offer);
            }
        });

        String imageUrl = null;
        try {
            // After trimming, spaces inside the URL are escaped as %20. A null imageUrl throws
            // here and is printed, and null is then passed to the loader.
            imageUrl = offer.imageUrl.trim().replaceAll(" ", "%20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, displayOptions, null, null);

        return view;
    }

    public static class OfferViewHolder {
        public ImageViewWrapper image;

        public TextView title;
        public TextView description;
        public TextView amount;
        public TextView currencyName;
    }
}
