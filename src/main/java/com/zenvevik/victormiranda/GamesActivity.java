/*
 * Shows a list of games. onCreate inflates the layout and makes the toolbar the action bar titled
 * "Play Games", whose up arrow goes back through the back-press dispatcher. It then attaches a
 * GamesAdapter built from this activity to the RecyclerView.
 */
package com.zenvevik.victormiranda;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import androidx.appcompat.app.AppCompatActivity;

import rewards.ui.adapter.GamesAdapter;

public class GamesActivity extends AppCompatActivity {

    public RecyclerView gamesList;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

        gamesList = (RecyclerView) findViewById(R.id.gameslist);
        toolbar = (Toolbar) findViewById(R.id.title_template);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Play Games");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same back path as the system back button, so any registered back
                // callbacks run first.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        GamesAdapter adapter = new GamesAdapter(this);
        gamesList.setAdapter(adapter);

    }
}
