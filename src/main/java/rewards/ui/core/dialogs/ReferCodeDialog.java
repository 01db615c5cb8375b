/*
 * Lets the user enter another user's refer code. A non-empty code that differs from the user's own
 * AppState.referCode is sent as a RedeemRequest, with a non-cancelable progress dialog that the
 * response and error listeners both close. The "dontshow" button stores refershow = false in the
 * "Settings" preferences and closes the dialog.
 */
package rewards.ui.core.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.payoutfast.earnmoneynow.R;

import common.util.RequestQueues;

import ads.model.info.AppState;

public class ReferCodeDialog extends Dialog {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public EditText codeInput;
    /**
     * Holds the most recent message dialog; the listeners replace it, and each click handler
     * dismisses whatever it holds at click time.
     */
    public MessageDialog messageDialog;

    public ReferCodeDialog(final Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.drawable.whitecard);
        setContentView(com.selralin.myrewardapp.R.layout.applyrefer);

        prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();


        codeInput = (EditText) findViewById(com.selralin.myrewardapp.R.id.entercode);

        findViewById(com.selralin.myrewardapp.R.id.close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(com.selralin.myrewardapp.R.id.redeemnow).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty code does nothing and shows no message.
                if (!codeInput.getText().toString().isEmpty()) {
                    // The comparison is exact and case-sensitive; for example, "abc" passes the
                    // check when the user's own code is "ABC".
                    if (!codeInput.getText().toString().equals(AppState.referCode)) {
                        // The progress dialog cannot be cancelled, so only RedeemResponseListener
                        // or RedeemErrorListener closes it.
                        final ProgressDialog progressDialog = new ProgressDialog(getContext());
                        progressDialog.setMessage("Checking....");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        RedeemRequest redeemRequest = new RedeemRequest(ReferCodeDialog.this, Request.Method.POST, "https://api.rewards.example/app/v1/userefer.php",
                                new RedeemResponseListener(ReferCodeDialog.this, progressDialog), new RedeemErrorListener(ReferCodeDialog.this, progressDialog));

                        RequestQueues.getInstance(getContext()).addToRequestQueue(redeemRequest);
                    } else {
                        messageDialog = new MessageDialog(getContext(), com.selralin.myrewardapp.R.drawable.error, "Sorry", "You cannot use your own refer code", "Close", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show();
                    }
                }
            }
        });
        findViewById(com.selralin.myrewardapp.R.id.dontshow).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prefsEditor.putBoolean("refershow", false);
                // commit writes to disk synchronously, and its boolean result is ignored.
                prefsEditor.commit();
                dismiss();
            }
        });

    }
}
