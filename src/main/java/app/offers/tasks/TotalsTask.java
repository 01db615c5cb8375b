/*
 * Fetches a user's credit totals on a background thread and reports them to a TotalsListener on
 * the main thread. fetchTotals reads the stored settings, validates them, builds the usertotals
 * request URL with Uri.Builder and starts a new TotalsFetchTask. doInBackground downloads the body
 * and reads new_amount and total_amount from the first entry of response.results, or maps the
 * failure to an SdkException. onPostExecute then calls getCredits or getCreditsError depending on
 * whether the TotalsResult carries an error.
 */
package app.offers.tasks;

import android.net.Uri;
import android.os.AsyncTask;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.render.AdLog;
import app.data.AppSettings;
import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.types.OfferType;
import app.veldavex.sdk.core.EventTracker;

public class TotalsTask extends TaskRunner {
    /**
     * Read by the inner task only when parsing fails, so a running task reports whatever type the
     * most recent fetchTotals call set.
     */
    public OfferType offerType;

    public TotalsFetchTask fetchTotals(TotalsListener totalsListener, OfferType offerType) throws SdkException {
        this.offerType = offerType;
        AppSettings settings = AppSettings.getInstance();
        String secretKey = settings.secretKey;
        String appId = settings.appId;
        String userId = settings.userId;
        // Runs before any task exists, so if it throws, no request is built and this.task keeps
        // its previous value.
        AdLog.validateCredentials(secretKey, appId, userId);
        Uri.Builder builder = new Uri.Builder();
        // Uri.Builder percent-encodes each query value; the parameter names go out with exactly
        // the casing written here.
        builder.scheme("https").authority("veldavex.com").appendPath("api").appendPath("usertotals").appendQueryParameter("secretkey", secretKey).appendQueryParameter("USER_ID", userId).appendQueryParameter("appid", appId);
        String url = builder.build().toString();
        TotalsFetchTask task = new TotalsFetchTask(totalsListener);
        this.task = task;
        task.execute(url);
        return task;
    }

    // Receives the credit totals or the error once the request has finished.
    public interface TotalsListener {

        void getCredits(double newAmount, double totalAmount);

        void getCreditsError(SdkException error);
    }

    public class TotalsFetchTask extends AsyncTask<String, Void, TotalsFetchTask.TotalsResult> {

        public String url;
        public String response;
        public TotalsListener listener;

        public TotalsFetchTask(TotalsListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public TotalsResult doInBackground(String... arg) {
            try {
                url = arg[0];
                response = fetchUrl(url);
                // Expected shape: {"response":{"results":[{"new_amount":5,"total_amount":20}]}}
                // gives newAmount 5.0 and totalAmount 20.0.
                JSONObject json = new JSONObject(response);
                // The opt getters return null for a missing key or wrong type, and
                // optJSONObject(0) returns null for an empty array; the next call on that null
                // throws NullPointerException, which ends in the generic 1000 error rather than
                // 1007.
                JSONObject totals = json.optJSONObject("response");
                ArrayList<Double> res = new ArrayList<>();
                JSONArray results = totals.optJSONArray("results");
                JSONObject result = results.optJSONObject(0);
                // optDouble yields NaN when the key is absent or not numeric, so a missing amount
                // reaches the listener as NaN, not as an error; the list keeps new_amount at index
                // 0 and total_amount at index 1 for the reads below.
                res.add(result.optDouble("new_amount"));
                res.add(result.optDouble("total_amount"));
                double newAmount = res.get(0);
                double totalAmount = res.get(1);
                return new TotalsResult(newAmount, totalAmount);
            } catch (UnknownHostException e) {
                SdkException mException = new SdkException(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR);
                return new TotalsResult(mException);
            } catch (SocketTimeoutException e) {
                SdkException mException = new SdkException(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR);
                return new TotalsResult(mException);
            } catch (JSONException e) {
                // The opt getters never throw JSONException, so among the parsing steps only a
                // body that is not a JSON object lands here.
                EventTracker.getInstance().track(offerType, url, response);
                SdkException exc = new SdkException(1007, "Sorry,  data about credits not found", ErrorLevel.ERROR);
                return new TotalsResult(exc);
            } catch (SdkException e) {
                // An SdkException raised inside the try is passed on with its own code and level.
                return new TotalsResult(e);
            } catch (Exception e) {
                e.getMessage();
                SdkException mException = new SdkException(1000, "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR);
                return new TotalsResult(mException);
            }
        }

        @Override
        public void onPostExecute(TotalsResult results) {
            SdkException error = results.error;
            if (error == null) {
                listener.getCredits(
                        results.newAmount,
                        results.totalAmount
                );
            } else {
                listener.getCreditsError(error);
            }
        }


        /**
         * Each constructor sets only its own fields: an error result leaves both amounts at 0.0,
         * and a success leaves error null, which is the only test onPostExecute makes.
         */
        public class TotalsResult {
            public SdkException error;
            public double newAmount;
            public double totalAmount;

            public TotalsResult(SdkException error){
                this.error = error;
            }
            public TotalsResult(double newAmount, double totalAmount) {
                this.newAmount = newAmount;
                this.totalAmount = totalAmount;
            }
        }
    }
}
