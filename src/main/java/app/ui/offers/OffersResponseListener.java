/*
 * Parses the offer list response and shows it. Offers are read from the data array inside the
 * first element of the top-level data array. Offers paying under 1000 become Offer objects
 * appended to the fragment's list, and a new adapter over that list is attached to the
 * RecyclerView.
 */
package app.ui.offers;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rewards.ui.adapter.OfferwallAdapter;
import ads.model.info.Offer;
import com.android.volley.Response;

public class OffersResponseListener implements Response.Listener {
    public final OffersFragment fragment;

    public OffersResponseListener(OffersFragment offersFragment) {
        this.fragment = offersFragment;
    }

    @Override
    public void onResponse(Object t) {
        String response = (String) t;
        try {
            // Follows the path data, element 0, data; a missing key or an empty outer array throws
            // JSONException, so nothing is shown.
            JSONArray responseArray = new JSONObject(response).getJSONArray("data").getJSONObject(0).getJSONArray("data");
            for (int i = 0; i < responseArray.length(); i++) {
                // A missing field on an offer throws and ends the loop. Offers added before it
                // stay in the fragment's list, but no adapter is attached.
                JSONObject object = responseArray.getJSONObject(i);
                // offers paying 1000 or more are skipped
                if (object.getInt("amount") < 1000) {
                    Offer ad = new Offer();
                    ad.amount = object.getInt("amount");
                    ad.icon = object.getString("icon");
                    ad.url = object.getString("url");
                    ad.name = object.getString("name");
                    ad.disclaimer = object.getString("disclaimer");
                    ad.instructions = object.getString("instructions");
                    ad.description = object.getString("description");
                    fragment.offers.add(ad);
                }
            }
            Log.e("data", String.valueOf(fragment.offers.size()));
            fragment.offersAdapter = new OfferwallAdapter(fragment.getActivity(), fragment.offers);
            fragment.downloadsList.setAdapter(fragment.offersAdapter);
            fragment.offersAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
