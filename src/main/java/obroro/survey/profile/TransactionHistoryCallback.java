/*
 * Receives the history fetch result for an OfferHistoryFragment, hiding its progress bar on both
 * outcomes and filling its list only when a non-empty list arrives.
 */
package obroro.survey.profile;

import android.util.Log;
import android.view.View;

import java.util.List;

import app.net.ResponseCallback;

import com.adscendmedia.sdk.rest.model.Transaction;

public class TransactionHistoryCallback implements ResponseCallback {
    //=== a reference to the parent fragment ===
    public final OfferHistoryFragment fragment;

    public TransactionHistoryCallback(OfferHistoryFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onFailure(int response, Object data) {
        Log.d(fragment.tag, "loadTransactionHistory onFailure()");

        this.fragment.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(int response, final Object data) {
        List<Transaction> transactions = (List<Transaction> )data;
        // A null or empty result leaves the list without an adapter.
        if (transactions != null && transactions.size() > 0) {
            // Resource 0 is passed because TransactionAdapter inflates its own row layout.
            fragment.historyList.setAdapter(fragment.new TransactionAdapter(fragment.getActivity(), 0, transactions));
        }

        this.fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
