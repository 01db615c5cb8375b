/*
 * Stand-in for the survey SDK's vendor answer picker (com.adscendmedia.sdk is not served): shows the question and the
 * answers of extra "data_source" with the one of "selected_answer" checked; a tap returns its position as
 * "selected_answer" (RESULT_OK).
 */
package com.adscendmedia.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;

public class AnswersListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("question"));
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
            getIntent().getStringArrayListExtra("data_source")));
        list.setItemChecked(getIntent().getIntExtra("selected_answer", -1), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("selected_answer", position));
            finish();
        });
        setContentView(list);
    }
}
