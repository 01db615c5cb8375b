/*
 * Stand-in for the survey SDK's vendor filters screen (com.adscendmedia.sdk is not served): lists the offer
 * categories (FetchCategoriesTask); Save returns the chosen one's id as "category" (RESULT_OK).
 */
package com.adscendmedia.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.net.ResponseCallback;
import app.wrapper.FiltersDialogClickListener;
import com.adscendmedia.sdk.rest.model.Category;
import com.selralin.myrewardapp.R;
import java.util.List;
import obroro.sdk.net.ApiClient;
import obroro.sdk.net.FetchCategoriesTask;

public class FiltersActivity extends AppCompatActivity implements ResponseCallback {
    private ListView list;
    private List<Category> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_filter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        Button save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            int chosen = list.getCheckedItemPosition();
            if (chosen >= 0) {
                setResult(RESULT_OK, new Intent().putExtra("category", categories.get(chosen).id));
            }
            finish();
        });
        root.addView(save);
        setContentView(root);
        new Thread(new FetchCategoriesTask(ApiClient.getInstance(), "1", new Handler(Looper.getMainLooper()), this)).start();
    }

    @Override
    public void onSuccess(int responseCode, Object response) {
        categories = (List<Category>) response;
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).name;
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
    }

    @Override
    public void onFailure(int responseCode, Object response) {
        new AlertDialog.Builder(this).setMessage(R.string.request_failed)
            .setPositiveButton(R.string.ok, new FiltersDialogClickListener(this)).show();
    }
}
