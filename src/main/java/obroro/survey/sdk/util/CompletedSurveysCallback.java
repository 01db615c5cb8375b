package obroro.survey.sdk.util;

import java.util.ArrayList;
import java.util.Map;

/** Receives the completed offers that OfferWallWrapper.fetchCompletedOffers reports. */
public interface CompletedSurveysCallback {
    void onSuccess(ArrayList<Map<String, String>> completed);

    void onFailure(Object response);
}
