/*
 * When a payout method row is tapped, opens a bottom sheet that asks for the email for that
 * method. The sheet's title is the method name followed by " Email". Its submit button gets an
 * EmailSubmitListener, which saves the email and the method and then finishes the activity.
 */
package rewards.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenvevik.victormiranda.Payment_Method;
import com.selralin.myrewardapp.R;

import rewards.ui.EmailSubmitListener;

public class PaymentMethodClickListener implements View.OnClickListener {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public final int position;
  public final PaymentMethodAdapter adapter;

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public PaymentMethodClickListener(PaymentMethodAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The adapter's context must be the Payment_Method activity, or this cast throws.
    Payment_Method paymentMethod = (Payment_Method) adapter.context;
    String methodName = adapter.methods.get(position).name;
    // Inflated with no parent, because the BottomSheetDialog supplies the container when
    // setContentView is called.
    View rootView = paymentMethod.getLayoutInflater().inflate(R.layout.addemail, null);
    TextView trackNumberView = rootView.findViewById(R.id.timestamp);
    trackNumberView.setText(methodName + " Email");
    EditText emailField = rootView.findViewById(R.id.enteremail);
    Button submitButton = rootView.findViewById(R.id.submit);
    // Theme id 0 makes the dialog use the default bottom sheet theme.
    BottomSheetDialog dialog = new BottomSheetDialog(paymentMethod, 0);
    dialog.setContentView(rootView);
    dialog.show();
    // The listener is attached after show(). It does not dismiss this dialog itself; it finishes
    // the activity.
    submitButton.setOnClickListener(new EmailSubmitListener(paymentMethod, emailField, methodName));
  }
}
