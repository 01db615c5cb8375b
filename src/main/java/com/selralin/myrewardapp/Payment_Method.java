/*
 * Lets the user choose a payout method and enter a payment email, saves both to the account
 * backend, then returns RESULT_OK to the screen that started it. onCreate fills the list through
 * PayMethodsAdapter, whose item taps call onclick with the method's name. onclick shows a bottom
 * sheet; on submit it runs three AccountClient calls on a background thread. Only after they
 * return does it copy the choice into AppState and finish. The apiController field is set in
 * onCreate and must exist before any tap reaches onclick.
 */
package com.selralin.myrewardapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.selralin.myrewardapp.adapters.PayMethodsAdapter;
import rewards.ui.core.account.AccountClient;
import ads.model.info.AppState;

public class Payment_Method extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView paymentmethodlists;
    AccountClient apiController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment__method);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Payment Methods");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        paymentmethodlists = findViewById(R.id.paymentmethodlists);
        PayMethodsAdapter payMethodsAdapter = new PayMethodsAdapter(this);
        paymentmethodlists.setAdapter(payMethodsAdapter);
        // Created after the adapter is attached, but still within onCreate, so it is ready before
        // any list item can be tapped.
        apiController = new AccountClient(this);
    }

    /**
     * The name passed by PayMethodsAdapter is used both in the sheet title (for example "PayPal"
     * gives "PayPal Email") and as the stored payment method.
     */
    public void onclick(String name){
        View v = getLayoutInflater().inflate(R.layout.addemail,null);
        TextView title = v.findViewById(R.id.title);
        title.setText(name + " Email");
        final EditText enteremail = v.findViewById(R.id.enteremail);
        Button submit = v.findViewById(R.id.submit);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(v);
        dialog.show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text does nothing: the sheet stays open with no message and nothing is
                // sent.
                if (!enteremail.getText().toString().isEmpty()){
                    final ProgressDialog progressDialog = new ProgressDialog(Payment_Method.this);
                    progressDialog.setMessage("Submitting.....");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The network calls run in doInBackground so the UI thread is not blocked,
                    // while onPostExecute runs back on the UI thread where dialogs and finish()
                    // may be used.
                    new AsyncTask() {
                        @Override
                        protected Object doInBackground(Object[] objects) {
                            // This assumes a signed-in Firebase user, because getCurrentUser() is
                            // used directly to get the uid.
                            apiController.updateTask(FirebaseAuth.getInstance().getCurrentUser().getUid(),"payment_email",enteremail.getText().toString());
                            apiController.updateTask(FirebaseAuth.getInstance().getCurrentUser().getUid(),"payment_method",name);
                            // The configuration for the chosen method is fetched only after the
                            // email and method fields have been written.
                            apiController.fetchPaymentConfig(name);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            // AppState changes only after the backend calls have returned, so
                            // other screens see the new method after this activity finishes.
                            AppState.paymentMethod = name;
                            AppState.paymentEmail = enteremail.getText().toString();
                            progressDialog.dismiss();
                            dialog.dismiss();
                            // The Intent carries no extras, so the caller learns only that a
                            // method was saved, through RESULT_OK.
                            Intent i = new Intent();
                            setResult(RESULT_OK,i);
                            finish();
                        }
                    }.execute();

                }
            }
        });
    }
}
