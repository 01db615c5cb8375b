/*
 * Parses the reply to a refer-code redemption, closes the progress dialog and shows the outcome in
 * a MessageDialog stored on the ReferCodeDialog. On an error reply the refer dialog stays open so
 * the user can retry; on success it is closed. A reply that cannot be parsed is passed to
 * RedeemErrorListener.
 */
package rewards.ui.core.dialogs;

import android.app.ProgressDialog;
import android.util.Log;

import com.selralin.myrewardapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class RedeemResponseListener implements Response.Listener<String> {
    public final ReferCodeDialog dialog;
    public final ProgressDialog progressDialog;

    public RedeemResponseListener(ReferCodeDialog dialog, ProgressDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {

        // The '|' characters are stripped before parsing, as in the other reply handlers.
        response = response.replace("|", "");
        Log.e("response", response);
        JSONObject jobj;

        try {
            // The progress dialog is dismissed before parsing, so it closes on success, on an
            // error reply and on a parse failure.
            progressDialog.dismiss();
            jobj = new JSONObject(response);

            boolean isError = jobj.getBoolean("error");
            String text = jobj.getString("message");

            // The refer dialog stays open behind the error message, so the user can edit the code
            // and try again.
            if (isError) {
                dialog.messageDialog = new MessageDialog(dialog.getContext(), R.drawable.error, "Opps", text, "Close", new ReferDismissClickListener(this));
                dialog.messageDialog.show();
            } else {
                dialog.dismiss();
                // The success text always says 50 points, whatever the server sends.
                dialog.messageDialog = new MessageDialog(dialog.getContext(), R.drawable.coins, "Code Redeem", "Congratulation : You Earned 50 Points", "Close", new RewardClickListener(this));
                dialog.messageDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure the error listener runs with a null error; it dismisses the
            // progress dialog again and also closes the refer dialog.
            new RedeemErrorListener(dialog, progressDialog).onErrorResponse(null);
        }

    }
}
