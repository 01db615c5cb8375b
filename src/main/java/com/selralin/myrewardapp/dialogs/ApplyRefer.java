/*
 * Shows a dialog where the user enters another user's referral code and sends it, with the
 * signed-in user's id, as a POST to the referral endpoint. The redeem button does nothing on empty
 * input and shows an error dialog for the user's own code (AppState.referCode). Otherwise a
 * non-cancelable progress dialog covers the request made in checkredeem. The server's JSON reply
 * then picks between an error dialog carrying its message and a success dialog that adds 50 points
 * when closed. A third button stores "refershow" as false in the "Settings" preferences and closes
 * the dialog.
 */
package com.selralin.myrewardapp.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.selralin.myrewardapp.Config;
import com.zenvevik.victormiranda.HomeActivity;
import com.selralin.myrewardapp.R;
import ads.model.info.AppState;
import common.util.RequestQueues;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyRefer extends Dialog {
    /**
     * Holds the most recently built message dialog, so that dialog's own Close listener can
     * dismiss it through this field.
     */
    InnerDialogs innerDialogs;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    EditText entercode;

    @SuppressLint("CommitPrefEdits")
    public ApplyRefer(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.whitecard);
        setContentView(R.layout.applyrefer);
        // The editor is made once here and kept for the "dontshow" button, which is why the lint
        // check about edit() without commit is suppressed on this constructor.
        sharedPreferences = context.getSharedPreferences("Settings",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        entercode = findViewById(R.id.entercode);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.redeemnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input does nothing: no dialog and no request. The match against
                // AppState.referCode is exact, so a change in case or spacing counts as a
                // different code.
                if(!entercode.getText().toString().isEmpty()){
                    if(!entercode.getText().toString().equals(AppState.referCode)) {
                        // Back press cannot close it; only the listeners in checkredeem dismiss
                        // it, which is why it is passed in.
                        ProgressDialog progressDialog = new ProgressDialog(getContext());
                        progressDialog.setMessage("Checking....");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        checkredeem(progressDialog);
                    }else{
                        innerDialogs = new InnerDialogs(
                                getContext(), R.drawable.error,
                                "Sorry", "You cannot use your own refer code", "Close",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        innerDialogs.dismiss();
                                    }
                                });
                        innerDialogs.show();
                    }
                }
            }
        });
        findViewById(R.id.dontshow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putBoolean("refershow",false);
                // commit writes the flag synchronously before the dialog closes.
                editor.commit();
                dismiss();
            }
        });
    }

    /**
     * Queues a form-encoded POST on the shared RequestQueues instance; both listeners run later,
     * and the code and uid are read in getParams when Volley builds the body, not when the button
     * was pressed.
     */
    void checkredeem(ProgressDialog progressDialog){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.REFER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Every '|' is removed before parsing, so a reply such as
                        // |{"error":false,"message":"ok"}| parses as the plain object inside.
                        String res = response.replace("|", "");
                        Log.e("response", res);
                        try {
                            // The progress dialog closes before parsing, so it goes away even when
                            // the JSON below throws.
                            progressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(res);
                            // getBoolean and getString throw JSONException if a key is missing or
                            // has the wrong type; that lands in the catch, which shows a toast and
                            // leaves the referral dialog open.
                            boolean error = jsonObject.getBoolean("error");
                            String message = jsonObject.getString("message");
                            // On a reported error the referral dialog stays open, so the user can
                            // correct the code and press redeem again.
                            if (error) {
                                innerDialogs = new InnerDialogs(
                                        getContext(), R.drawable.error,
                                        "Opps", message, "Close",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                innerDialogs.dismiss();
                                            }
                                        });
                                innerDialogs.show();
                            } else if (!error) {
                                // Success closes the referral dialog before the reward dialog is
                                // shown.
                                dismiss();
                                innerDialogs = new InnerDialogs(
                                        getContext(), R.drawable.coins,
                                        "Code Redeem", "Congratulation : You Earned 50 Points", "Close",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                innerDialogs.dismiss();
                                                // The 50 points are added to AppState only inside
                                                // this Close handler, and HomeActivity.updateCoins
                                                // is called right after.
                                                AppState.points += 50;
                                                HomeActivity.updateCoins();
                                            }
                                        });
                                innerDialogs.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Something went wrong try again later", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request, unlike an error reported in the JSON, closes the referral
                // dialog too, so retrying means opening it again.
                progressDialog.dismiss();
                dismiss();
                innerDialogs = new InnerDialogs(
                        getContext(), R.drawable.error,
                        "Opps", "Something went wrong try again later", "Ok",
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
                parmas.put("refercode",entercode.getText().toString());
                // The uid comes from the current FirebaseAuth user at the moment the body is
                // built.
                parmas.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                return parmas;
            }
        };
        // Only queues the request; this method returns before any reply arrives.
        RequestQueues.getInstance(getContext()).addToRequestQueue(stringRequest);
    }
}
