/*
 * Handles a JSON reply carrying "countryname" and saves it through AccountClient.updateTask as the
 * "country" field, keyed by the uid read from FirebaseAuth's current user cast to c0.
 */
package rewards.ui.core.account;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

import q1.e.b.p_2;
import q1.i.c.k.h0.c0;

public class CountryResponseListener implements p_2.b<String> {
    public final FirebaseAuth auth;
    public final AccountClient accountClient;

    public CountryResponseListener(AccountClient accountClient, FirebaseAuth auth) {

        this.accountClient = accountClient;
        this.auth = auth;
    }

    @Override
    public void a(String response) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(response);
            // A null current user makes the field access throw, and a missing countryname sends
            // nothing.
            accountClient.updateTask(((c0) auth.f).c.a, "country", obj.getString("countryname"));

        } catch (JSONException j) {
            j.printStackTrace();
        }
    }
}
