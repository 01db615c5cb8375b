/* Stand-in (com.adscendmedia.sdk is not served): what the SDK's FetchOffersTask hands a page of offers to. */
package com.adscendmedia.sdk.ui;

import app.net.Marker;
import com.adscendmedia.sdk.rest.model.Offer;
import java.util.List;

public interface OffersActivity$e extends Marker {
    void a(int responseCode, List<Offer> offers, int count);

    void a(int responseCode, String error);
}
