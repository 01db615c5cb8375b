/*
 * Fetches completed offers on a background thread and turns them into a list of string maps for a
 * CompletedSurveysCallback. fetchCompletedOffers wraps the caller's callback in a ResponseCallback
 * and hands it, with a main-looper Handler, to CompletedOffersTask. On success the transaction
 * list is filtered against ids stored in a private SharedPreferences file, and that file is
 * cleared once a non-empty id list has been applied. A 204 yields an empty list; a failure
 * forwards only the response code.
 */
package app.wrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adscendmedia.sdk.rest.model.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import obroro.sdk.net.ApiClient;
import obroro.sdk.net.CompletedOffersTask;
import app.net.ResponseCallback;
import obroro.survey.sdk.util.CompletedSurveysCallback;

public class OfferWallWrapper {

static public void fetchCompletedOffers(final Context context, String publisherId, String profileId, String userId, final CompletedSurveysCallback callback) {
    ResponseCallback responseCallback = new ResponseCallback() {

        @Override
        public void onSuccess(int responseCode, Object obj) {
           // 204 means no content, so an empty list is reported without reading obj.
           if(responseCode == 204){
               Log.d("ObroroMediaWrapper" , "204 Received, Offers Complete");
               ArrayList<Map<String,String>> offers = new ArrayList<>();
               callback.onSuccess(offers);
           }
           else{
               String currencyAdjust = "";
               String offerName = "";
               String transactionId = "";

               Log.d("ObroroMediaWrapper" , "200 Ok Received, Completed offers");
               // obj is expected to hold the Transaction list. The cast succeeds on null, and the
               // null check below then leaves the list empty.
               ArrayList<Transaction> rewardedtransactions = (ArrayList<Transaction>) obj;
               ArrayList<Map<String, String>> offers = new ArrayList<>();
               if (obj != null){
                   SharedPreferences LocalTransaction = context.getSharedPreferences("ObroroMediaSDK", Context.MODE_PRIVATE);
                   String localTransactions = "";
                   try
                   {
                       // Stored ids are one comma-separated string under "Transaction"; a missing
                       // key gives the empty string.
                       localTransactions = LocalTransaction.getString("Transaction", "");
                   }
                   catch (Exception e)
                   {

                       e.printStackTrace();
                   }
                   String[] localTrans = localTransactions.split(",");
                   for (Transaction data : rewardedtransactions) {
                       HashMap<String, String> offerMap = new HashMap<>();
                       // Without stored transactions only unnotified ones are reported;
                       // with stored transactions the stored ids are skipped as well.
                       if (!localTransactions.isEmpty() || data.notification != 0) {
                           if (localTransactions.isEmpty()) {
                               continue;
                           }
                           // Trace: with "a1,b2" stored and transactions a1 (notification 0), c3
                           // (0) and d4 (1), only c3 is reported. With nothing stored, a1 and c3
                           // are reported and d4 is not.
                           boolean isOldTransaction = false;
                           for (String localtran : localTrans) {
                               // Ids are compared ignoring case.
                               if (localtran.equalsIgnoreCase(data.transactionId)) {
                                   isOldTransaction = true;
                                   break;
                               }
                           }
                           // Either condition skips the transaction, so a non-zero notification is
                           // excluded in both branches.
                           if (isOldTransaction || data.notification != 0) {
                               continue;
                           }
                       }
                       currencyAdjust = data.getCurrencyAdjustment();
                       offerName = data.getOfferName();
                       transactionId = data.transactionId;
                       offerMap.put("CurrencyAdjustment", currencyAdjust);
                       offerMap.put("OfferName", offerName);
                       offerMap.put("TransactionID ", transactionId);
                       offers.add(offerMap);
                   }

                   // clear() removes every key in the ObroroMediaSDK file, not only "Transaction",
                   // and commit writes synchronously before the callback runs.
                   if (!localTransactions.isEmpty()) {
                       SharedPreferences.Editor LocalTransaction_editor = context.getSharedPreferences("ObroroMediaSDK", Context.MODE_PRIVATE).edit();
                       LocalTransaction_editor.clear();
                       LocalTransaction_editor.commit();
                   }
               }

            // Reached for both null and non-null obj; the list may be empty.
            callback.onSuccess(offers);
           }
        }


        @Override
        public void onFailure(int responseCode, Object obj) {
            Log.d("ObroroMediaWrapper", "response code of getCompletedTransactions " + responseCode);
            // Only the code is forwarded; obj is dropped.
            callback.onFailure(responseCode);
        }

    };
    ApiClient client = ApiClient.getInstance();

    // Passed to the task so results can be posted back to the main thread.
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    Thread fetchOffers = new Thread(new CompletedOffersTask(client,
            publisherId, profileId, userId,
            context, mainThreadHandler, responseCallback));
    fetchOffers.start();

}
}
