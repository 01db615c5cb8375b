/*
 * Shows a list of payment methods. It inflates the layout and installs the layout's toolbar as the
 * action bar with an up arrow. It then attaches a PaymentMethodAdapter, built from this activity,
 * to the RecyclerView and creates an AccountClient that is kept in a field.
 */
package com.zenvevik.victormiranda;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import androidx.appcompat.app.AppCompatActivity;

import rewards.ui.adapter.PaymentMethodAdapter;
import rewards.ui.core.account.AccountClient;

public class Payment_Method extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView paymentMethodList;
    public AccountClient accountClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment__method);
        toolbar = findViewById(R.id.title_template);
        setSupportActionBar(toolbar);
        // The action bar exists only after setSupportActionBar above, so the title and up-arrow
        // calls must come after it.
        getSupportActionBar().setTitle("Select Payment Methods");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow acts like the back button and returns to whichever screen opened
                // this one.
                onBackPressed();
            }
        });

        paymentMethodList = (RecyclerView) findViewById(R.id.paymentmethodlists);

        PaymentMethodAdapter PaymentMethodAdapter = new PaymentMethodAdapter(this);

        paymentMethodList.setAdapter(PaymentMethodAdapter);

        // The client is built from this activity and stored for the activity's lifetime; nothing
        // else here calls it.
        accountClient = new AccountClient(this);
    }





}
