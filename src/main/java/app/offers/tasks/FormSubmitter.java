/*
 * Sends a user feedback form with photos and shows the outcome in the calling activity. SubmitTask
 * reads one FeedbackRequest on a worker thread and adds its fields and each loadable photo to a
 * MultipartRequest aimed at the URL from AdLog. It maps the first reply line, or any exception, to
 * a SubmitResult holding either a message or an SdkException. On the main thread the callback,
 * which must be a MissingActivityListener, has its activity's progress hidden. The activity then
 * either shows a toast and finishes, or shows the error.
 */
package app.offers.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.veldavex.sdk.core.EventTracker;
import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.images.loader.ImageLoader;
import app.veldavex.sdk.models.FeedbackRequest;
import app.veldavex.sdk.models.types.OfferType;
import app.veldavex.network.MultipartRequest;
import app.ui.activity.MissingActivityListener;
import app.veldavex.sdk.utils.BitmapUtils;
import ads.render.AdLog;

public class FormSubmitter extends TaskRunner {

    public interface SubmitCallback {
    }

    public class SubmitTask extends AsyncTask<FeedbackRequest, Void, SubmitTask.SubmitResult> {

        public SubmitCallback callback;
        public String responseBody;
        public String requestUrl;

        public SubmitTask(SubmitCallback callback) {
            this.callback = callback;
        }

        @Override
        public SubmitResult doInBackground(FeedbackRequest... params) {
            try {
                // Only the first request in params is used.
                FeedbackRequest r = params[0];
                requestUrl = AdLog.getMissingCreditUrl();

                MultipartRequest multipartRequest = new MultipartRequest(requestUrl, "UTF-8");
                multipartRequest.addHeader("User-Agent", "VeldaVexAndroidSdk");
                multipartRequest.addFormField("wU", r.userKey);
                multipartRequest.addFormField("app_id", null);
                multipartRequest.addFormField("offer_id", Long.toString(r.offerId));
                multipartRequest.addFormField("username", r.username);
                multipartRequest.addFormField("email", r.email);
                multipartRequest.addFormField("description", r.description);

                // The form body text is appended to requestUrl so that the JSON error report below
                // carries the submitted fields along with the URL.
                requestUrl += multipartRequest.body.toString();

                ArrayList<String> photoFilesUris = r.photos;
                Bitmap bitmapFile;
                // A null photos list throws NullPointerException and ends as the generic 1000
                // error. Photos that fail to load are skipped, but part names keep the list index,
                // so the third photo is named "photo_file+2" even when an earlier one was skipped.
                for (int i = 0; i < photoFilesUris.size(); i++) {
                    String photoFileUri = photoFilesUris.get(i);

                    ImageLoader imageLoader = ImageLoader.getInstance();
                    bitmapFile = imageLoader.load(photoFileUri);

                    if (bitmapFile != null) {

                        // Resize the image if height or width > 1200px
                        if (bitmapFile.getHeight() > 1200 || bitmapFile.getWidth() > 1200) {
                            bitmapFile = BitmapUtils.resize(1200, bitmapFile);
                        }

                        multipartRequest.addBitmapPart("photo_files[]", "photo_file+" + i, bitmapFile);
                    }
                }

                List<String> response = multipartRequest.readResponse();

                // A non-empty error_desc is returned as the message and shown in a toast on the
                // success path. A reply without one reaches the throw below and becomes the
                // generic 1000 error, as does an empty line list, where get(0) throws.
                if (response.size() >= 0) {
                    responseBody = response.get(0);
                    String JSON = response.get(0);
                    JSONObject json = new JSONObject(JSON);

                    String errorMessage = json.optString("error_desc");
                    if (!TextUtils.isEmpty(errorMessage)) {
                        return new SubmitResult(errorMessage);
                    }
                }
                throw new Exception();
            } catch (UnknownHostException e) {
                SdkException error = new SdkException(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR);
                return new SubmitResult(error);
            } catch (SocketTimeoutException e) {
                SdkException error = new SdkException(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR);
                return new SubmitResult(error);
            } catch (JSONException e) {
                // On an unparsable reply, the URL with the form body and the raw reply are sent to
                // EventTracker under REWARDED_VIDEO.
                EventTracker.getInstance().track(OfferType.REWARDED_VIDEO, requestUrl, responseBody);
                SdkException error = new SdkException(1007, "The request did not succeed, unable to parse the response", ErrorLevel.ERROR);
                return new SubmitResult(error);
            } catch (Exception e) {
                e.getMessage();
                SdkException error = new SdkException(1000, "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR);
                return new SubmitResult(error);
            }
        }

        @Override
        public void onPostExecute(SubmitResult result) {
            SdkException error = result.error;
            if (error == null) {
                // The cast throws ClassCastException unless the callback is a
                // MissingActivityListener. Its activity is finished after the toast, which closes
                // the form.
                final MissingActivityListener l = ((MissingActivityListener) callback);
                final String msg = result.message;
                Toast.makeText(l.activity, msg, Toast.LENGTH_SHORT).show();
                l.activity.hideProgress();
                l.activity.finish();
            } else {
                final MissingActivityListener l = ((MissingActivityListener) callback);
                l.activity.hideProgress();
                l.activity.showError(error, null);
            }
        }

        /**
         * Each constructor sets one field and leaves the other null; onPostExecute tests error to
         * choose between the toast and the error display.
         */
        public class SubmitResult {
            public String message;
            public SdkException error;

            public SubmitResult(String message) {
                this.message = message;
            }

            public SubmitResult(SdkException error) {
                this.error = error;
            }
        }

    }
}
