package rewards.ui.core.account;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import q1.i.c.k.h0.c0;

public class CountryResponseListener implements Response.Listener<String> {
    public final FirebaseAuth auth;
    public final AccountClient accountClient;

    public CountryResponseListener(AccountClient accountClient, FirebaseAuth auth) {

        this.accountClient = accountClient;
        this.auth = auth;
    }

    @Override
    public void onResponse(String response) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(response);
            accountClient.updateTask(((c0) auth.f).c.a, "country", obj.getString("countryname"));

        } catch (JSONException j) {
            j.printStackTrace();
        }
    }
}
