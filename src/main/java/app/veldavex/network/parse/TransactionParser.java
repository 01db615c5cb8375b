/*
 * Reads a transaction history reply into BalanceItem objects, and reads its currency name.
 * parseTransactions walks the response's results array through parseTransaction. That method
 * returns null for an entry with no offer name or one that fails, and those entries are left out
 * of the list.
 */
package app.veldavex.network.parse;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.veldavex.sdk.models.BalanceItem;
import app.veldavex.sdk.utils.ErrorLogger;

public class TransactionParser {

    public String parseCurrencyName(String jsonResponse) throws JSONException {
        JSONObject json = new JSONObject(jsonResponse);
        JSONObject responseJson = json.optJSONObject("response");
        // A missing response object makes this line throw NullPointerException; a missing name
        // reads as empty text.
        return responseJson.optString("currency_name");
    }

    public ArrayList<BalanceItem> parseTransactions(String jsonResponse) throws JSONException {
        ArrayList<BalanceItem> balanceItems = new ArrayList<>();

        JSONObject json = new JSONObject(jsonResponse);

        // Only invalid JSON text throws from this method. A missing response is caught and logged
        // and yields an empty list, and a missing results array also gives an empty list.
        try {
            JSONObject responseJson = json.optJSONObject("response");
            JSONArray transactionsArray = responseJson.optJSONArray("results");
            if (transactionsArray != null) {
                for (int i = 0; i < transactionsArray.length(); i++) {
                    BalanceItem balanceItem = parseTransaction(transactionsArray.optJSONObject(i));
                    if (balanceItem != null) {
                        balanceItems.add(balanceItem);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return balanceItems;
    }

    public final BalanceItem parseTransaction(JSONObject jsonObject) {
        BalanceItem balanceItem = null;
        try {
            String offerName = jsonObject.optString("offer_name");
            String callToAction = jsonObject.optString("click_status");
            // Defaults differ by field: default_payout falls back to -1, amount to NaN, offer_id
            // to 0 and the strings to empty text.
            double payout = jsonObject.optDouble("default_payout", -1);
            String date = jsonObject.optString("timestamp");
            long offerId = jsonObject.optLong("offer_id");
            String validationToken = jsonObject.optString("sec_token");
            double reward = jsonObject.optDouble("amount");

            if (!TextUtils.isEmpty(offerName)) {
                // An unparsable timestamp leaves the date null
                Date parsedDate = null;
                try {
                    // The timestamp is read as New York local time in the pattern yyyy-MM-dd
                    // HH:mm:ss. The raw string is stored in the item whether or not it parses.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    formattedDate.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                    parsedDate = formattedDate.parse(date);
                } catch (ParseException | NullPointerException ignored) {
                }
                balanceItem = new BalanceItem(date, offerName, payout, callToAction, parsedDate, offerId, validationToken, reward);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return balanceItem;
    }

}
