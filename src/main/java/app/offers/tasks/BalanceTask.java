/*
 * Fetches a user's balance history on a background thread and hands it to a BalanceListener on the
 * main thread. fetchBalance records the offer type, creates a BalanceFetchTask and starts it with
 * the click_history URL from apiUrl. doInBackground downloads the body and parses it with
 * TransactionParser, or turns the failure into an SdkException with code 1005, 1006, 1007 or 1000.
 * Either outcome travels in a BalanceResult, and onPostExecute picks the listener callback by
 * whether its error is null.
 */
package app.offers.tasks;

import android.os.AsyncTask;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;

import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.BalanceItem;
import app.veldavex.sdk.models.types.OfferType;
import app.veldavex.network.parse.TransactionParser;
import app.veldavex.sdk.core.EventTracker;

public class BalanceTask extends TaskRunner {
    /**
     * Shared with the inner task, which reads it only when parsing fails; a later fetchBalance
     * call on this object overwrites it, so a task still running reports the newer type.
     */
    public OfferType offerType;

    /**
     * Builds the click-history request from the stored credentials and runs it.
     */
    public BalanceFetchTask fetchBalance(BalanceListener balanceListener, OfferType offerType) throws SdkException {
        this.offerType = offerType;
        BalanceFetchTask task = new BalanceFetchTask(balanceListener);
        // Stored before apiUrl runs on the next line, so if apiUrl throws, this field already
        // holds a task that was never started.
        this.task = task;
        // An AsyncTask instance can be executed only once, so each call builds a fresh task.
        task.execute(apiUrl("click_history"));
        return task;
    }

    // Receives the parsed balance history or the error once the request has finished.
    public interface BalanceListener {

        void createBalanceList(String currency, ArrayList<BalanceItem> items);

        void getBalanceListError(SdkException error);
    }

    public class BalanceFetchTask extends AsyncTask<String, Void, BalanceFetchTask.BalanceResult> {

        public String response;
        public BalanceListener listener;
        public String url;

        public BalanceFetchTask(BalanceListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public BalanceResult doInBackground(String... arg) {
            try {
                url = arg[0];
                response = fetchUrl(url);
                TransactionParser parser = new TransactionParser();
                // Currency and transactions come from the same raw body; a JSONException from
                // either parse discards the whole result.
                String currencyName = parser.parseCurrencyName(response);
                ArrayList<BalanceItem> offersList = parser.parseTransactions(response);
                return new BalanceResult(currencyName, offersList);
            } catch (UnknownHostException e) {
                SdkException mException = new SdkException(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR);
                return new BalanceResult(mException);
            } catch (SocketTimeoutException e) {
                SdkException mException = new SdkException(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR);
                return new BalanceResult(mException);
            } catch (JSONException e) {
                // Passes the url and response fields as they stand when the JSONException was
                // raised.
                EventTracker.getInstance().track(offerType, url, response);
                SdkException exc = new SdkException(1007, "The request did not succeed, unable to parse the response", ErrorLevel.ERROR);
                return new BalanceResult(exc);
            } catch (Exception e) {
                e.getMessage();
                SdkException mException = new SdkException(1000, "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR);
                return new BalanceResult(mException);
            }
        }

        @Override
        public void onPostExecute(BalanceResult results) {
            SdkException error = results.error;
            if (error == null) {
                listener.createBalanceList(
                        results.currency,
                        results.offers
                );

            } else {
                listener.getBalanceListError(error);
            }
        }


        /**
         * Each constructor sets only its own fields, so either error is set or currency and offers
         * are, and the rest stay null; onPostExecute counts a null error as success even if the
         * data fields are null.
         */
        public class BalanceResult {
            public SdkException error;
            public String currency;
            public ArrayList<BalanceItem> offers;

            public BalanceResult(SdkException error){
                this.error = error;
            }
            public BalanceResult(String currency, ArrayList<BalanceItem> offersList) {
                this.currency = currency;
                this.offers = offersList;
            }
        }
    }
}
