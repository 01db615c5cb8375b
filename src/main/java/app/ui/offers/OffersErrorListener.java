/*
 * Error callback for the offer list request; failures are swallowed, so the offer list stays
 * empty.
 */
package app.ui.offers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OffersErrorListener implements Response.ErrorListener {

    public OffersErrorListener(OffersFragment offersFragment){
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // request errors are ignored
    }
}
