/*
 * POSTs a refer code together with the current Firebase uid. Volley reads both values through
 * getParams only when it builds the body, so the code sent is the text in codeInput at that
 * moment.
 */
package rewards.ui.core.dialogs;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RedeemRequest extends StringRequest {
    public final ReferCodeDialog dialog;

    public RedeemRequest(ReferCodeDialog dialog, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.dialog = dialog;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("refercode", dialog.codeInput.getText().toString());
        // A signed-in user is required here, or getUid() is called on null.
        params.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());

        return params;
    }
}
