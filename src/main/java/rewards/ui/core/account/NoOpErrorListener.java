/*
 * Ignores every Volley error, and the AccountClient passed in is not kept.
 */
package rewards.ui.core.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NoOpErrorListener implements Response.ErrorListener {

    public NoOpErrorListener(AccountClient accountClient) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
