/*
 * Loads the offer wall on a background thread and delivers it to a WallListener on the main
 * thread. fetchWall records the offer type, creates a WallFetchTask and starts it with the offers
 * URL from apiUrl. doInBackground downloads the body and reads the offer list, currency name and
 * offer count from it with one OfferParser. Failures become SdkException values whose code and
 * level depend on the exception type, and onPostExecute calls getWallResponse or
 * getWallResponseError depending on whether the WallResult carries an error.
 */
package app.offers.tasks;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;

import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.Offer;
import app.veldavex.sdk.models.types.OfferType;
import app.veldavex.network.parse.OfferParser;
import app.veldavex.sdk.core.EventTracker;

public class WallTask extends TaskRunner {
    /**
     * Read by the inner task only when parsing fails, so a running task reports the type set by
     * the most recent fetchWall call on this object.
     */
    public OfferType offerType;

    /**
     * Builds the offer-wall request from the stored credentials and runs it.
     */
    public WallFetchTask fetchWall(WallListener wallListener, OfferType offerType) throws SdkException {
        this.offerType = offerType;
        WallFetchTask task = new WallFetchTask(wallListener);
        // Stored before apiUrl runs on the next line, so if apiUrl throws, this field holds a task
        // that was never started.
        this.task = task;
        task.execute(apiUrl("offers"));
        return task;
    }

    // Receives the parsed offer wall or the error once the request has finished.
    public interface WallListener {

        void getWallResponse(String currency, int count, ArrayList<Offer> offers);

        void getWallResponseError(SdkException error);
    }

    public class WallFetchTask extends AsyncTask<String, Void, WallFetchTask.WallResult> {

        public String url;
        public String response;
        public WallListener listener;

        public WallFetchTask(WallListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public WallResult doInBackground(final String... arg) {
            try {
                url = arg[0];
                response = fetchUrl(url);
                OfferParser parser = new OfferParser();
                // All three parses read the same raw body; a JSONException from any of them
                // discards the parts already parsed.
                ArrayList<Offer> offersList = parser.parseOffers(response);
                String currencyName = parser.parseCurrencyName(response);
                // The count is read from the body by its own parser call, so it need not equal
                // offers.size().
                int offersCount = parser.parseOffersCount(response);
                return new WallResult(currencyName, offersCount, offersList);
            } catch (UnknownHostException e) {
                SdkException mException = new SdkException(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR);
                return new WallResult(mException);
            } catch (SocketTimeoutException e) {
                SdkException mException = new SdkException(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR);
                return new WallResult(mException);
            } catch (JSONException e) {
                EventTracker.getInstance().track(offerType, url, response);
                // Every JSON parsing failure maps to this one message, whatever its cause.
                SdkException exc = new SdkException(1007, "Sorry, there are no offers for your location at the moment, try again later", ErrorLevel.ERROR);
                return new WallResult(exc);
            } catch (SdkException e) {
                // An SdkException raised inside the try is passed on with its own code and level.
                return new WallResult(e);
            } catch (IOException e) {
                e.getMessage();
                SdkException mException = new SdkException(1008, "Cleartext HTTP traffic not permitted. Please allow cleartext traffic.", ErrorLevel.CRITICAL);
                return new WallResult(mException);
            } catch (Exception e) {
                e.getMessage();
                SdkException mException = new SdkException(1000, "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR);
                return new WallResult(mException);
            }
        }

        @Override
        public void onPostExecute(WallResult results) {
            SdkException error = results.error;
            // A null error counts as success, so getWallResponse can still receive a null currency
            // or list if the parser returned them.
            if (error == null) {
                listener.getWallResponse(
                        results.currency,
                        results.count,
                        results.offers
                );
            } else {
                listener.getWallResponseError(error);
            }
        }


        /**
         * Each constructor sets only its own fields: an error result leaves count at 0 and
         * currency and offers null, while a success leaves error null.
         */
        public class WallResult {
            public SdkException error;
            public String currency;
            public int count;
            public ArrayList<Offer> offers;

            public WallResult(SdkException error){
                this.error = error;
            }
            public WallResult(String currency, int offersCount, ArrayList<Offer> offersList) {
                this.currency = currency;
                this.count = offersCount;
                this.offers = offersList;
            }
        }
    }
}
