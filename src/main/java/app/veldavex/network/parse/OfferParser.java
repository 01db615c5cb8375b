/*
 * Turns the JSON reply of an offers request into a count, a currency name, or a list of Offer
 * objects. Each method parses the whole string and reads its "response" object. parseOffers also
 * turns a reply without one into an SdkException or a JSONException. It builds one Offer per valid
 * entry, logging and skipping bad entries rather than failing the whole list.
 */
package app.veldavex.network.parse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.Offer;
import app.veldavex.sdk.models.OfferCategory;
import app.veldavex.sdk.utils.ErrorLogger;
import ads.render.AdLog;

public class OfferParser {

    public int parseOffersCount(String jsonResponse) throws JSONException {
        JSONObject json = new JSONObject(jsonResponse);
        // optJSONObject returns null when "response" is missing or not an object, so the next line
        // then throws NullPointerException rather than JSONException. A missing count reads as 0.
        JSONObject responseJson = json.optJSONObject("response");
        return responseJson.optInt("offers_count");
    }

    public String parseCurrencyName(String jsonResponse) throws JSONException {
        JSONObject json = new JSONObject(jsonResponse);
        // The same null rule applies here; a missing name reads as empty text.
        JSONObject responseJson = json.optJSONObject("response");
        return responseJson.optString("currency_name");
    }

    public ArrayList<Offer> parseOffers(String jsonResponse) throws JSONException, SdkException {
        // Create an empty ArrayList that we can start adding offers to
        ArrayList<Offer> offers = new ArrayList<>();

        JSONObject json = new JSONObject(jsonResponse);
        JSONObject responseJson = json.optJSONObject("response");
        // if response is null, means the request failed
        if (responseJson == null) {
            // A non-empty error_desc becomes SdkException 1008 with that text; a reply with
            // neither response nor error_desc is reported as invalid JSON.
            String errorMessage = json.optString("error_desc");
            if (!TextUtils.isEmpty(errorMessage)) {
                throw new SdkException(1008, errorMessage, ErrorLevel.ERROR);
            } else {
                throw new JSONException("Invalid JSON response");
            }
        }

        // A missing offers array yields an empty list, not an error.
        JSONArray offersArray = responseJson.optJSONArray("offers");
        if (offersArray != null) {
            // For each offer in the offersArray, create an Offer
            for (int i = 0; i < offersArray.length(); i++) {

                // optJSONObject gives null for an entry that is not an object. The first optString
                // then throws, and the outer catch logs the failure and skips the entry.
                JSONObject offerJSONObject = offersArray.optJSONObject(i);
                Offer offer = null;
                // Missing numbers fall back to -1 for id, payout and amount, and missing strings
                // to empty text. Each flag is true only when its field equals 1, so 0, 2 or absent
                // all give false.
                try {
                    // DEVICE
                    String device = offerJSONObject.optString("device");
                    // OFFER ID
                    long offerId = offerJSONObject.optLong("offer_id", -1);
                    // OFFER NAME
                    String offerName = offerJSONObject.optString("offer_name");
                    // OFFER DESCRIPTION
                    String offerDescription = offerJSONObject.optString("offer_desc");
                    // PREVIEW URL
                    String previewUrl = offerJSONObject.optString("preview_url");
                    // OFFER URL
                    String offerUrl = offerJSONObject.optString("offer_url");
                    // PAYOUT
                    double payout = offerJSONObject.optDouble("payout", -1);
                    // AMOUNT
                    double amount = offerJSONObject.optDouble("amount", -1);
                    // PHOTO URL
                    String photoUrl = offerJSONObject.optString("image_url");
                    // COUNTRIES
                    JSONArray rawJsonArray = offerJSONObject.optJSONArray("countries");
                    // Create new ArrayList to add countries to
                    ArrayList<String> countries = new ArrayList<>();
                    // A missing countries array gives an empty list. Each element is stored as
                    // text, so ["US", 5] becomes "US" and "5".
                    if (rawJsonArray != null) {
                        for (int j = 0; j < rawJsonArray.length(); j++) {
                            try {
                                countries.add(rawJsonArray.get(j).toString());
                            } catch (JSONException e) {
                                ErrorLogger.log(e);
                            }
                        }
                    }
                    // PLATFORM
                    String platform = offerJSONObject.optString("platform");
                    // CALL TO ACTION
                    String callToAction = offerJSONObject.optString("call_to_action");
                    // VIDEO URL
                    String videoUrl = offerJSONObject.optString("video_url");
                    // CPV AUTO REDIRECT DEFAULT
                    boolean cpvAutoRedirect = offerJSONObject.optInt("CPV_auto_redirect") == 1;
                    // RV AUTO REDIRECT DEFAULT
                    boolean rvAutoRedirectDefault = offerJSONObject.optInt("rv_auto_redirect") == 1;
                    // BANNER URL
                    String bannerUrl = offerJSONObject.optString("banner_url");
                    // RV DISPLAY FULL BANNER
                    boolean rvDisplayFullBanner = offerJSONObject.optInt("rv_display_full_banner") == 1;
                    // OFFER CATEGORY
                    // No category unless one is parsed
                    OfferCategory offerCategory = null;

                    JSONObject category = offerJSONObject.optJSONObject("category");
                    if (category != null) {
                        try {
                            // Get the first key in the JSON "category" object
                            Iterator<String> iterator = category.keys();
                            long categoryId = -1;
                            String categoryName = null;
                            // The key must be the id in decimal: {"12":"Games"} gives
                            // OfferCategory(12, "Games"). A key such as "-5" fails the check
                            // below. A non-numeric key throws NumberFormatException, which is
                            // logged, and the offer is still built without a category.
                            if (iterator.hasNext()) {
                                String key = iterator.next();
                                categoryId = Long.parseLong(key);
                                categoryName = category.optString(key);
                            }
                            if (categoryId >= 0 && !TextUtils.isEmpty(categoryName)) {
                                // Create the category
                                offerCategory = new OfferCategory(categoryId, categoryName);
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }

                    // If offer id >= 0 and offerName is not empty create an offer
                    if (offerId >= 0 && !TextUtils.isEmpty(offerName)) {
                        // An entry without offer_id keeps the -1 default and is dropped. Each
                        // built offer is passed to AdLog.logOffer before it is added.
                        offer = new Offer(offerId, offerName, offerDescription, previewUrl, offerUrl,
                                payout, amount, photoUrl, countries, platform, offerCategory,
                                device, callToAction, videoUrl, cpvAutoRedirect, rvAutoRedirectDefault,
                                bannerUrl, rvDisplayFullBanner);
                        AdLog.logOffer(offer);
                    }
                } catch (Exception e) {
                    // Catching here limits any failure to this one entry; the loop goes on with
                    // the next.
                    ErrorLogger.log(e);
                }

                // If offer successfully created, add it to list of offers
                if (offer != null) {
                    offers.add(offer);
                }
            }
        }

        // Return the list of offers.
        return offers;
    }

}
