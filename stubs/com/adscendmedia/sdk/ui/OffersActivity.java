/*
 * Stand-in for the survey SDK's vendor offer wall (com.adscendmedia.sdk is not served). Started with the extras of
 * MarketResearchActivity, it loads the wall's settings (FetchProfileTask, applied by the SDK's ProfileCallback), then
 * a page of offers (FetchOffersTask), with a card that opens the survey profile when the wall has profile surveys.
 * Its menu opens the filters (a chosen category reloads the offers) and support; on each return the completed offers
 * are reported through OfferWallWrapper.
 */
package com.adscendmedia.sdk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.net.Marker;
import app.wrapper.CompletedOffersCallback;
import app.wrapper.OfferWallWrapper;
import app.wrapper.OffersDialogClickListener;
import app.wrapper.ProfileCallback;
import com.adscendmedia.sdk.rest.model.Offer;
import com.adscendmedia.sdk.rest.response.ADProfileResponse;
import com.selralin.myrewardapp.R;
import java.util.Hashtable;
import java.util.List;
import obroro.sdk.net.ApiClient;
import obroro.sdk.net.FetchOffersTask;
import obroro.sdk.net.FetchProfileTask;

public class OffersActivity extends AppCompatActivity {
    public final String tag = "OffersActivity";
    public ADProfileResponse profileResponse;
    /** The wall has profile surveys: the card that opens the survey profile shows. */
    public boolean hasProfileSurveys;
    public View rootView;
    public final Hashtable<String, String> filters = new Hashtable<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MarketResearchActivity.setUp(getIntent());
        setContentView(R.layout.obroro_activity_offers);
        setSupportActionBar((Toolbar) findViewById(R.id.activity_offers_toolbar));
        rootView = findViewById(R.id.obroro_activity_offers_root);
        list = findViewById(R.id.activity_offers_collectionview);
        findViewById(R.id.create_profile_card_layout).setOnClickListener(v ->
            startActivity(new Intent(getIntent()).setClass(this, MarketResearchActivity.class)));
        new Thread(new FetchProfileTask(ApiClient.getInstance(), extra(MarketResearchActivity.PUBLISHER_ID),
            extra(MarketResearchActivity.ADWALL_ID), handler, new ProfileCallback(this))).start();
    }

    private String extra(String name) {
        return getIntent().getStringExtra(name);
    }

    /** The wall's settings are known: show the profile card if it has profile surveys, and load the offers. */
    public void loadOffers() {
        findViewById(R.id.create_profile_card_layout).setVisibility(hasProfileSurveys ? View.VISIBLE : View.GONE);
        findViewById(R.id.activity_offers_progressbar).setVisibility(View.VISIBLE);
        new Thread(new FetchOffersTask(ApiClient.getInstance(), extra(MarketResearchActivity.PUBLISHER_ID),
            extra(MarketResearchActivity.ADWALL_ID), extra(MarketResearchActivity.USER_ID), "0", filters, this,
            handler, new OffersListener())).start();
    }

    /** The wall's background is set: let it show through the list. */
    public void makeListTransparent() {
        list.setBackgroundColor(Color.TRANSPARENT);
    }

    /** What FetchOffersTask hands a page of offers, or its failure, to. */
    public class OffersListener implements Marker {
        public void onOffersLoaded(int responseCode, List<Offer> offers, int count) {
            findViewById(R.id.activity_offers_progressbar).setVisibility(View.GONE);
            findViewById(R.id.activity_offers_not_available).setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
            String currency = profileResponse == null ? "" : " " + profileResponse.currencyName;
            String[] rows = new String[offers.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = offers.get(i).name + ": " + offers.get(i).description + " (+" + offers.get(i).currencyCount + currency + ")";
            }
            list.setAdapter(new ArrayAdapter<>(OffersActivity.this, android.R.layout.simple_list_item_1, rows));
            list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offers.get(position).clickUrl))));
        }

        public void onOffersFailed(int responseCode, String error) {
            findViewById(R.id.activity_offers_progressbar).setVisibility(View.GONE);
            findViewById(R.id.activity_offers_not_available).setVisibility(View.VISIBLE);
            new AlertDialog.Builder(OffersActivity.this).setMessage(R.string.request_failed)
                .setPositiveButton(R.string.ok, new OffersDialogClickListener(OffersActivity.this)).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        OfferWallWrapper.fetchCompletedOffers(this, extra(MarketResearchActivity.PUBLISHER_ID),
            extra(MarketResearchActivity.ADWALL_ID), extra(MarketResearchActivity.USER_ID), new CompletedOffersCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.obroro_menu_offers, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            startActivityForResult(new Intent(this, FiltersActivity.class), 2);
        } else if (item.getItemId() == R.id.action_support) {
            startActivity(new Intent(getIntent()).setClass(this, SupportActivity.class));
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            filters.put("category_id", data.getStringExtra("category"));
            loadOffers();
        }
    }
}
