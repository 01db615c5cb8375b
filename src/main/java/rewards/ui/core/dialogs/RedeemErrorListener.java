/*
 * Handles a failed refer-code request by closing the progress dialog and the refer dialog, then
 * showing an error MessageDialog. That MessageDialog is stored in dialog.messageDialog so its Ok
 * button can find and dismiss it.
 */
package rewards.ui.core.dialogs;

import android.app.ProgressDialog;
import android.view.View;

import com.selralin.myrewardapp.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RedeemErrorListener implements Response.ErrorListener {
    public final ReferCodeDialog dialog;
    public final ProgressDialog progressDialog;

    public RedeemErrorListener(ReferCodeDialog dialog, ProgressDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        dialog.dismiss();
        // The error argument is never read, so RedeemResponseListener can call this with null when
        // parsing fails.
        dialog.messageDialog = new MessageDialog(dialog.getContext(), R.drawable.error, "Opps", "Something went wrong try again later", "Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.messageDialog.dismiss();
            }
        });
        dialog.messageDialog.show();
    }
}
