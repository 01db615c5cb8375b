package com.zenvevik.victormiranda;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import p.b.k.h;

import rewards.ui.adapter.HistoryAdapter2;

/**
 * Screen listing the user's earning history; the toolbar's up arrow runs f_3.a() instead of a
 * default back action.
 */
public class EarningHistory extends h {

    public Toolbar toolbar;

    public RecyclerView historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_history);

        toolbar = (Toolbar) findViewById(R.id.title_template);
        a(toolbar);
        j().a("Earning History");
        j().c(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f_3.a();
            }
        });
        // The list gets its adapter straight away and no layout manager is set here, so the layout
        // has to provide one.
        historyList = (RecyclerView) findViewById(R.id.historyitem);
        HistoryAdapter2 adapter = new HistoryAdapter2(this);
        historyList.setAdapter(adapter);
    }
}
