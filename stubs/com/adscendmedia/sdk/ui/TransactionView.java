/* Stand-in for the survey SDK's vendor row view (com.adscendmedia.sdk is not served): one offer of the history. */
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.adscendmedia.sdk.rest.model.Transaction;
import com.selralin.myrewardapp.R;

public class TransactionView extends LinearLayout {
    public TransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(Transaction transaction) {
        ((TextView) findViewById(R.id.list_item_transaction_date)).setText(transaction.date);
        ((TextView) findViewById(R.id.list_item_transaction_offername)).setText(transaction.offerName);
        ((TextView) findViewById(R.id.list_item_transaction_payout)).setText(transaction.currencyAdjustment);
        ((TextView) findViewById(R.id.list_item_transaction_status)).setText(transaction.status);
    }
}
