/*
 * Builds the offer wall screen in code: a header, two tab buttons, an error view and one ListView
 * whose adapter swaps between offers and click history. Each tab starts a fetch through WallTask
 * or BalanceTask and keeps the returned task, and the results come back through the listener
 * methods, which fill the adapter. A failure shows its error and sends the task's URL and response
 * to a ReportTask. Tapping an offer opens its URL only when isTimeElapsed allows it.
 */
package app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veldavex.sdk.ui.view.ErrorView;

import java.util.ArrayList;

import app.offers.tasks.BalanceTask;
import app.offers.tasks.ReportTask;
import app.offers.tasks.WallTask;
import app.ui.adapter.ClickHistoryAdapter;
import app.ui.adapter.OfferAdapter;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.BalanceItem;
import app.veldavex.sdk.models.Offer;
import app.veldavex.sdk.models.types.OfferType;

/**
 * The offer wall: the offers of the app, a tap opens one, and the user's click history with its
 * missing-credit buttons. A load that fails shows its error and is reported.
 */
public class OfferWallActivity extends BaseOfferActivity implements WallTask.WallListener,
        BalanceTask.BalanceListener, OfferAdapter.OnOfferClickListener, ReportTask.ReportListener {
    public TextView header;
    public ListView list;
    public ErrorView errorView;
    public OfferAdapter offerAdapter;
    public ClickHistoryAdapter clickAdapter;
    public WallTask.WallFetchTask wallTask;
    public BalanceTask.BalanceFetchTask balanceTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(this);
        root.addView(header);
        LinearLayout tabs = new LinearLayout(this);
        // Both tabs share the one list, so switching tabs replaces its adapter and starts a fresh
        // fetch each time.
        tabs.addView(tab("Offers", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOffers();
            }
        }));
        tabs.addView(tab("Click history", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClickHistory();
            }
        }));
        root.addView(tabs);
        errorView = new ErrorView(this);
        root.addView(errorView);
        list = new ListView(this);
        root.addView(list);
        setContentView(root);
        // The activity is the offer click listener, so taps arrive in onOfferClick.
        offerAdapter = new OfferAdapter(this, this);
        clickAdapter = new ClickHistoryAdapter(this, OfferType.SDK_WALL);
        // The offers tab is shown first, which starts the wall fetch while the activity is
        // created.
        showOffers();
    }

    private Button tab(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void showOffers() {
        // The adapter is set before the fetch, so the list keeps any earlier offers until
        // getWallResponse replaces them.
        list.setAdapter(offerAdapter);
        try {
            wallTask = new WallTask().fetchWall(this, OfferType.SDK_WALL);
        } catch (SdkException e) {
            showError(e, errorView);
        }
    }

    public void showClickHistory() {
        list.setAdapter(clickAdapter);
        try {
            balanceTask = new BalanceTask().fetchBalance(this, OfferType.SDK_WALL);
        } catch (SdkException e) {
            showError(e, errorView);
        }
    }

    @Override
    public void getWallResponse(String currency, int count, ArrayList<Offer> offers) {
        // For 12 offers paid in coins, the header reads "12 offers, earn coins".
        header.setText(count + " offers, earn " + currency);
        offerAdapter.currencyName = currency;
        // Clearing first makes each response replace the list rather than add to it.
        offerAdapter.clear();
        offerAdapter.addAll(offers);
    }

    @Override
    public void getWallResponseError(SdkException error) {
        showError(error, errorView);
        // The report reads the url and response fields of the last wall task started.
        report(wallTask.url, wallTask.response);
    }

    @Override
    public void onOfferClick(Offer offer) {
        if (isTimeElapsed(true)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.offerUrl)));
        }
    }

    @Override
    public void createBalanceList(String currency, ArrayList<BalanceItem> items) {
        header.setText("Your clicks");
        clickAdapter.currency = currency;
        clickAdapter.clear();
        clickAdapter.addAll(items);
        // Sorting after addAll orders the click history by DateComparator, whatever order the
        // response used.
        clickAdapter.sort(new DateComparator());
    }

    @Override
    public void getBalanceListError(SdkException error) {
        showError(error, errorView);
        report(balanceTask.url, balanceTask.response);
    }

    /** Sends the request that failed and what came back to the SDK's error report. */
    private void report(String request, String response) {
        // offerId is set empty because the report covers a list load, not one offer; the submit
        // task is an inner class of this report and runs once executed.
        ReportTask report = new ReportTask();
        report.offerType = OfferType.SDK_WALL;
        report.request = request;
        report.response = response;
        report.offerId = "";
        report.new ReportSubmitTask(this).execute();
    }
}
