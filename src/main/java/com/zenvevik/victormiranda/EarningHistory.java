/*
 * Shows the earning history in a list. onCreate inflates the layout, makes the toolbar the action
 * bar with an up arrow, and attaches a HistoryAdapter2 built from this activity to the
 * RecyclerView.
 */
package com.zenvevik.victormiranda;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import androidx.appcompat.app.AppCompatActivity;

import rewards.ui.adapter.HistoryAdapter2;

/**
 * Screen listing the user's earning history; the toolbar's up arrow goes back through the
 * back-press dispatcher.
 */
public class EarningHistory extends AppCompatActivity {

    public Toolbar toolbar;

    public RecyclerView historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_history);

        toolbar = (Toolbar) findViewById(R.id.title_template);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Earning History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through the dispatcher rather than calling finish() lets any registered
                // back callbacks handle the press first, and otherwise falls back to normal back
                // handling.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        historyList = (RecyclerView) findViewById(R.id.historyitem);
        HistoryAdapter2 adapter = new HistoryAdapter2(this);
        historyList.setAdapter(adapter);
    }
}
