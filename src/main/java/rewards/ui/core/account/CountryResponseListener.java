/*
 * Reads "countryname" from a JSON reply and passes it to AccountClient.updateTask as the "country"
 * field for the current Firebase user's uid; a parse error is only printed.
 */
package rewards.ui.core.account;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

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
            // A signed-in user is required, because a null getCurrentUser() throws
            // NullPointerException, which the JSONException catch does not handle.
            accountClient.updateTask(auth.getCurrentUser().getUid(), "country", obj.getString("countryname"));

        } catch (JSONException j) {
            j.printStackTrace();
        }
    }
}
