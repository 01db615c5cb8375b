/*
 * Saves a chosen payout method and its email when the submit button is clicked. If the email field
 * is not empty, it shows a progress dialog that cannot be cancelled. A background task then writes
 * the email and the method name to the current user's account record and fetches that method's
 * payment config. Afterwards, on the UI thread, it copies both values into AppState, dismisses the
 * dialog and finishes the Payment_Method activity with RESULT_OK.
 */
package rewards.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.zenvevik.victormiranda.Payment_Method;
import com.google.firebase.auth.FirebaseAuth;

import ads.model.info.AppState;

public class EmailSubmitListener implements View.OnClickListener {

  public final EditText emailField;
  public final String methodName;
  public final Payment_Method paymentMethod;

  public EmailSubmitListener(Payment_Method paymentMethod, EditText emailField, String methodName) {
    this.paymentMethod = paymentMethod;
    this.emailField = emailField;
    this.methodName = methodName;
  }

  @Override
  public void onClick(View view) {
    // An empty field does nothing at all: no dialog, no request and no message.
    if (!emailField.getText().toString().isEmpty()) {
      final ProgressDialog progressDialog = new ProgressDialog(paymentMethod);
      progressDialog.setMessage("Submitting.....");
      progressDialog.setCancelable(false);
      progressDialog.show();
      new AsyncTask() {
        @Override
        public Object doInBackground(Object[] objects) {
          // Runs off the UI thread and needs a signed-in Firebase user, because getCurrentUser()
          // is dereferenced without a check.
          paymentMethod
              .accountClient
              .updateTask(
                  FirebaseAuth.getInstance().getCurrentUser().getUid(),
                  "payment_email",
                  emailField.getText().toString());
          paymentMethod
              .accountClient
              .updateTask(FirebaseAuth.getInstance().getCurrentUser().getUid(), "payment_method", methodName);
          paymentMethod.accountClient.fetchPaymentConfig(methodName);
          return null;
        }

        @Override
        public void onPostExecute(Object o) {
          super.onPostExecute(o);
          // The email stored in AppState is read from the field again at this point, after the
          // background writes have finished.
          AppState.paymentMethod = methodName;
          AppState.paymentEmail = emailField.getText().toString();
          progressDialog.dismiss();
          // The result intent carries no extras, so the caller learns only that the result was
          // RESULT_OK.
          Intent intent = new Intent();
          paymentMethod.setResult(Activity.RESULT_OK, intent);
          paymentMethod.finish();
        }
      }.execute();
    }
  }
}
