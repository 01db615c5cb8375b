/*
 * Builds the refer-code redemption request for a ReferCodeDialog. It sends the text currently in
 * codeInput, read when i() is called, as refercode, plus the uid of FirebaseAuth's current user.
 */
package rewards.ui.core.dialogs;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

import q1.e.b.p_2;
import q1.e.b.v.h;
import q1.i.c.k.h0.c0;

public class RedeemRequest extends h {
    public final ReferCodeDialog dialog;

    public RedeemRequest(ReferCodeDialog dialog, int method, String url, p_2.b<String> listener, p_2.a errorListener) {
        super(method, url, listener, errorListener);

        this.dialog = dialog;
    }

    @Override
    public Map<String, String> i() throws q1.e.b.a {
        Map<String, String> params = new HashMap<>();
        params.put("refercode", dialog.codeInput.getText().toString());
        // Requires a signed-in user, because a null current user makes this field access throw
        // NullPointerException.
        params.put("uid", ((c0) FirebaseAuth.getInstance().f).c.a);

        return params;
    }
}
