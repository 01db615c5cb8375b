/*
 * Shows the user's offer transaction history in a list, with a progress bar showing while a
 * FetchHistoryTask runs on a new background thread started on each view creation. The task gets a
 * main-looper Handler and a TransactionHistoryCallback bound to this fragment, and that callback
 * hides the progress bar and, on non-empty data, fills historyList through TransactionAdapter.
 * Both views are public and are assigned before the thread starts so the callback can reach them.
 */
package obroro.survey.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;
import obroro.sdk.net.FetchHistoryTask;
import app.offers.sdk.util.Utils;

import com.adscendmedia.sdk.rest.model.Transaction;
import com.adscendmedia.sdk.ui.TransactionView;

import java.util.List;

public class OfferHistoryFragment extends Fragment {

    /**
     * The callback also logs under this tag.
     */
    public final String tag = Utils.makeTag(OfferHistoryFragment.class.getSimpleName());

    public ListView historyList;
    public ProgressBar progressBar;

    /**
     * Builds each row as a TransactionView, reusing a recycled row when the list passes one in and
     * inflating a new one otherwise.
     */
    public class TransactionAdapter extends ArrayAdapter<Transaction> {
        public TransactionAdapter(Context context, int resource, List<Transaction> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TransactionView view = (TransactionView) convertView;

            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = (TransactionView) inflater.inflate(R.layout.obroro_list_item_transaction, parent, false);
            }

            Transaction transaction = getItem(position);
            view.setModel(transaction);

            return view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obroro_fragment_offer_history, container, false);
        this.historyList = (ListView) view.findViewById(ViewIds.fragment_offer_history_list);
        this.progressBar = (ProgressBar)view.findViewById(ViewIds.fragment_offer_history_progressbar);

        Log.d(tag, "onCreateView");

        // Stays visible until the callback hides it on either success or failure.
        this.progressBar.setVisibility(View.VISIBLE);

        ApiClient client = ApiClient.getInstance();
        TransactionHistoryCallback callback = new TransactionHistoryCallback(this);
        //=== load the history off the main thread, results come back through the main looper ===
        Handler handler = new Handler(Looper.getMainLooper());
        // The thread gets the user and segment values read from ApiClient at this moment.
        new Thread(new FetchHistoryTask(client, ApiClient.userSegment, ApiClient.publisherSegment,
                ApiClient.userId, handler, callback)).start();

        return view;
    }
}
