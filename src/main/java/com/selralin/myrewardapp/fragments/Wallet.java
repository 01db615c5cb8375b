package com.selralin.myrewardapp.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.selralin.myrewardapp.Config;
import com.selralin.myrewardapp.HomeActivity;
import com.selralin.myrewardapp.MainActivity;
import com.selralin.myrewardapp.R;
import com.selralin.myrewardapp.adapters.TransactionAdapter;
import com.selralin.myrewardapp.dialogs.InnerDialogs;
import com.selralin.myrewardapp.model.PayData;
import com.selralin.myrewardapp.model.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Wallet extends Fragment {
     RecyclerView transactions;
     View view;
     InnerDialogs innerDialogs;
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
        Glide.with(getActivity())
                .load(PayData.icon)
                .into(methodicon);
        methodemail.setText(User.payment_email);
        methodname.setText(User.payment_method);
        if(!User.payment_method.equals("")){
            update();
            setTransactions();
        }
        cashout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Processing....");
                progressDialog.show();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.REQ_PAY,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                String res = response.replace("|","");
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    boolean error = jsonObject.getBoolean("error");
                                    String message = jsonObject.getString("message");
                                    if(!error){
                                        User.points = 0;
                                        update();
                                        HomeActivity.updatecoins();
                                        innerDialogs = new InnerDialogs(
                                                getContext(),R.drawable.processing, "Payments", message+" Please Refresh Your App", "Refresh",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        innerDialogs.dismiss();
                                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        getActivity().startActivity(intent);
                                                    }
                                                });
                                        innerDialogs.show();
                                    }else{
                                        innerDialogs = new InnerDialogs(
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
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        innerDialogs = new InnerDialogs(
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
                        parmas.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                        parmas.put("points",String.valueOf(User.points));
                        parmas.put("usd",String.valueOf(usdval));
                        return parmas;
                    }
                };
                RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                requestQueue.add(stringRequest);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public static void update() {
        if(!User.payment_method.equals("")){
            points.setText(String.valueOf(User.points)+" = ");
            usdval = User.points / User.exchangerate;
            usd.setText("$"+usdval);
            atleast.setText("Paid if the total is at least $"+String.valueOf(PayData.mimum_cashout));
            int percentage = (usdval/PayData.mimum_cashout);
            reachprogress.setMax(PayData.mimum_cashout);
            reachprogress.setProgress(usdval);
            reachtext.setText("You've reached "+String.valueOf((int) reachprogress.getProgress())+"% of your payment threshold");
            if(usdval == PayData.mimum_cashout){
                cashout.setVisibility(View.VISIBLE);
            }else if(usdval > PayData.mimum_cashout){
                cashout.setVisibility(View.VISIBLE);
            }else {
                cashout.setVisibility(View.GONE);
            }
        }
    }

    void setTransactions() {
        if(User.transactions.size()==0){
            view.findViewById(R.id.trans).setVisibility(View.VISIBLE);
        }else{
            TransactionAdapter adapter = new TransactionAdapter(getActivity());
            transactions.setAdapter(adapter);
        }

    }
}
