/*
 * Shows the user's wallet: payment method, points converted to whole dollars, progress toward the
 * cash-out minimum and past payouts, and posts a cash-out request with Volley. Views and the
 * dollar value are static so refreshPayoutViews can redraw them without an instance, which ties
 * them to the last view created. A successful cash-out zeroes the local points, redraws, updates
 * the home screen's coins and offers a restart of MainActivity.
 */
package app.rewards.screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.selralin.myrewardapp.Config;
import com.zenvevik.victormiranda.HomeActivity;
import com.zenvevik.victormiranda.MainActivity;
import com.selralin.myrewardapp.R;
import rewards.ui.adapter.TransactionAdapter;
import rewards.ui.core.dialogs.MessageDialog;
import common.util.RequestQueues;
import ads.model.info.AppState;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment {
     RecyclerView transactions;
     View view;
     MessageDialog innerDialogs;
     /**
      * These static fields point at the views of the most recent onCreateView. usdval is set by
      * refreshPayoutViews and sent by the request params.
      */
     public static TextView atleast,reachtext,methodname,methodemail,points,usd;
     public static Button cashout;
     public static RoundCornerProgressBar reachprogress;
     public static ImageView methodicon;
     public static int usdval;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.wallet,container,false);
        transactions = view.findViewById(R.id.transactions);
        methodicon = view.findViewById(R.id.methodicon);
        methodname = view.findViewById(R.id.methodname);
        methodemail = view.findViewById(R.id.methodemail);
        cashout = view.findViewById(R.id.cashout);
        reachtext = view.findViewById(R.id.reachtext);
        reachprogress = view.findViewById(R.id.reachprogress);
        points = view.findViewById(R.id.points);
        usd = view.findViewById(R.id.usd);
        atleast = view.findViewById(R.id.atleast);
        // RequestQueues.icon is loaded by Glide as the payment method's icon.
        Glide.with(getActivity())
                .load(RequestQueues.icon)
                .into(methodicon);
        methodemail.setText(AppState.paymentEmail);
        methodname.setText(AppState.paymentMethod);
        // An empty payment method means none is set, and the payout views and transaction list are
        // then left as inflated.
        if(!AppState.paymentMethod.equals("")){
            refreshPayoutViews();
            setTransactions();
        }
        cashout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                // The user cannot dismiss the dialog; the response and error handlers each dismiss
                // it first.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Processing....");
                progressDialog.show();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.REQ_PAY,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                // Every | character is removed before parsing, so the reply must
                                // be valid JSON once those are stripped.
                                String res = response.replace("|","");
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    // getBoolean and getString throw JSONException when a key is
                                    // missing, which ends in the toast below.
                                    boolean error = jsonObject.getBoolean("error");
                                    String message = jsonObject.getString("message");
                                    if(!error){
                                        // Points are zeroed locally before the redraw, so the
                                        // wallet and home screen show 0 at once.
                                        AppState.points = 0;
                                        refreshPayoutViews();
                                        HomeActivity.updateCoins();
                                        innerDialogs = new MessageDialog(
                                                getContext(),R.drawable.processing, "Payments", message+" Please Refresh Your App", "Refresh",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        innerDialogs.dismiss();
                                                        // The restart starts MainActivity in a new task and
                                                        // clears the old one, dropping the current back
                                                        // stack.
                                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        getActivity().startActivity(intent);
                                                    }
                                                });
                                        innerDialogs.show();
                                    }else{
                                        innerDialogs = new MessageDialog(
                                                getContext(),R.drawable.error, "Opps", message, "Close",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        innerDialogs.dismiss();
                                                    }
                                                });
                                        innerDialogs.show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getContext(), "Something went wrong please try again later or contact with customer support", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // Network and server failures all show the same generic message.
                        innerDialogs = new MessageDialog(
                                getContext(),R.drawable.error, "Opps", "Something went wrong please try again later or contact with customer support", "Close",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        innerDialogs.dismiss();
                                    }
                                });
                        innerDialogs.show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> parmas = new HashMap<>();
                        // getParams runs when Volley sends the request and expects a signed-in
                        // Firebase user, since getCurrentUser returns null when there is none.
                        parmas.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                        // Points and usd are read at send time, so usd is the value the last
                        // refreshPayoutViews computed.
                        parmas.put("points",String.valueOf(AppState.points));
                        parmas.put("usd",String.valueOf(usdval));
                        return parmas;
                    }
                };
                // The request joins the shared queue from RequestQueues; the click handler returns
                // at once and the listeners run when the request completes.
                RequestQueues.getInstance(getActivity()).addToRequestQueue(stringRequest);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Redraws the payout views from AppState and needs onCreateView to have run, since it writes
     * the static views; without a payment method it does nothing.
     */
    public static void refreshPayoutViews() {
        if(!AppState.paymentMethod.equals("")){
            points.setText(String.valueOf(AppState.points)+" = ");
            // Integer division keeps whole dollars: 2500 points at a rate of 1000 give 2.
            // pointsExchangeRate and minimumCashout must be non-zero, or this line and the
            // percentage throw ArithmeticException.
            usdval = AppState.points / AppState.pointsExchangeRate;
            usd.setText("$"+usdval);
            atleast.setText("Paid if the total is at least $"+String.valueOf(RequestQueues.minimumCashout));
            // With usdval 2 and a minimum of 5, the percentage is 2*100/5 = 40; at usdval 12 it
            // reads 240, above 100.
            int percentage = (usdval*100/RequestQueues.minimumCashout);
            reachprogress.setMax(RequestQueues.minimumCashout);
            reachprogress.setProgress(usdval);
            reachtext.setText("You've reached "+String.valueOf(percentage)+"% of your payment threshold");
            // The cash-out button shows once usdval reaches or passes the minimum and is hidden
            // below it.
            if(usdval == RequestQueues.minimumCashout){
                cashout.setVisibility(View.VISIBLE);
            }else if(usdval > RequestQueues.minimumCashout){
                cashout.setVisibility(View.VISIBLE);
            }else {
                cashout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty payout list shows the trans view; otherwise a TransactionAdapter built from the
     * activity alone is attached.
     */
    void setTransactions() {
        if(AppState.payouts.size()==0){
            view.findViewById(R.id.trans).setVisibility(View.VISIBLE);
        }else{
            TransactionAdapter adapter = new TransactionAdapter(getActivity());
            transactions.setAdapter(adapter);
        }

    }
}
