/*
 * Reports completed offers to the user: each record map becomes one short toast listing all of its
 * values, while a failure is only logged.
 */
package app.wrapper;

import android.util.Log;
import android.widget.Toast;

import com.adscendmedia.sdk.ui.OffersActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import obroro.survey.sdk.util.CompletedSurveysCallback;

/**
 * Shows a toast for each completed offer and logs failures.
 */
public class CompletedOffersCallback implements CompletedSurveysCallback {

    public final OffersActivity activity;

    public CompletedOffersCallback(OffersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Object o) {
        Log.d("ObroroMediaWrapper", "getCompletedOffers onFailure()" );
    }

    @Override
    public void onSuccess(ArrayList<Map<String, String>> record) {
        // A null or empty list shows no toast.
        if (record != null) {
            for (Map<String, String> s : record) {
                Iterator<Map.Entry<String, String>> it = s.entrySet().iterator();
                StringBuilder sb =new StringBuilder();
                while (it.hasNext()) {
                    sb.append(it.next().getValue());
                    sb.append(" ");
                    // Removing through the iterator empties each map as it is read, so the
                    // caller's maps are empty afterwards. Values follow the map's iteration order,
                    // each followed by a space.
                    it.remove();
                }

                Toast.makeText(activity, "Completed offer with currency: " + sb.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
