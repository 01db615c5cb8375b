/*
 * Sends a report of one offer's request and response text to a report endpoint as a multipart
 * form, off the main thread. ReportSubmitTask sends only the enclosing ReportTask's offerType,
 * offerId, request and response fields, so they must be assigned before execute. The first element
 * of the reply is read as JSON for a status string, and any failure is turned into an SdkException
 * inside a ReportResult. onPostExecute only logs errors, and the status is not passed on.
 */
package app.offers.tasks;

import android.os.AsyncTask;
import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ads.render.AdLog;
import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.types.OfferType;
import app.veldavex.network.MultipartRequest;
import app.veldavex.sdk.utils.ErrorLogger;

public class ReportTask extends TaskRunner {

    /**
     * Selects the report URL through AdLog.getReportUrl.
     */
    public OfferType offerType;
    public String offerId;
    public String request;
    public String response;

    public interface ReportListener {

    }

    public class ReportSubmitTask extends AsyncTask<Void, Void, ReportSubmitTask.ReportResult> {

        public ReportListener listener;

        public ReportSubmitTask(ReportListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public ReportResult doInBackground(Void... voids) {
            try{
                String url = AdLog.getReportUrl(offerType);
                MultipartRequest multipartRequest = new MultipartRequest(url, "UTF-8");
                multipartRequest.addFormField("request", request);
                multipartRequest.addFormField("response", response);
                multipartRequest.addFormField("offer_id", offerId);
                // readResponse returns the reply as a list of strings. An empty list makes get(0)
                // throw IndexOutOfBoundsException, which the generic catch turns into code 1010
                // carrying that exception's message.
                List<String> responseList = multipartRequest.readResponse();
                if (responseList.size() < 0) {
                    throw new Exception();
                }else {
                    String responseJson = responseList.get(0);
                    // status stays null when the reply is null or is not valid JSON. Such parse
                    // errors are logged through ErrorLogger and caught here, not by the outer
                    // JSONException branch, so the reply still yields a success result with a null
                    // status. optString gives an empty string when the key is absent.
                    String status = null;
                    if (responseJson != null) {
                        try {
                            JSONObject reportJson = new JSONObject(responseJson);
                            try {
                                status = reportJson.optString("status");
                            } catch (Exception e) {
                                ErrorLogger.log(e);
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                    return new ReportResult(status);
                }
            } catch (UnknownHostException e) {
                SdkException mException = new SdkException(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR);
                return new ReportResult(mException);
            } catch (SocketTimeoutException e) {
                SdkException mException = new SdkException(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR);
                return new ReportResult(mException);
            } catch (JSONException e) {
                SdkException exc = new SdkException(1007, "The request did not succeed, unable to parse the response", ErrorLevel.ERROR);
                return new ReportResult(exc);
            } catch (Exception e) {
                e.getMessage();
                // Unlike the other tasks, this keeps the exception's own message when there is one
                // and uses code 1010. Only a null message falls back to the generic text.
                String errorMsg = e.getMessage();
                if (errorMsg == null)
                    errorMsg = "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.";
                SdkException mException = new SdkException(1010, errorMsg, ErrorLevel.ERROR);
                return new ReportResult(mException);
            }
        }

        @Override
        public void onPostExecute(ReportResult results) {
            // Runs on the main thread. A successful report produces no callback, and errors are
            // only written to the verbose log under the tag error.
            Exception error = results.error;
            if (error != null) {
                Log.v("error", "error: " + error.getMessage());
            }
        }

        /**
         * Either status or error is set, depending on which constructor was used.
         */
        public class ReportResult {
            public SdkException error;
            public String status;

            public ReportResult(String status){
                this.status = status;
            }
            public ReportResult(SdkException error) {
                this.error = error;
            }
        }
    }
}
