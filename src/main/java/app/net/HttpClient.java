/*
 * Runs HTTP work on new background threads and hands results back to the main thread through a
 * Handler bound to the main looper. postRequest sends a POST, sorts the status code into success
 * or failure and calls a ResponseCallback. downloadBitmap runs a BitmapDownloadTask, which decodes
 * the response body and posts a BitmapDeliveryTask that calls the BitmapCallback. Each call opens
 * its own connection on its own thread, so callbacks from separate calls can arrive in any order.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.net.HttpURLConnection;
import java.net.URL;

import obroro.sdk.net.ApiBase;
import app.offers.sdk.util.Utils;

/**
 * The class that handles HTTP POST operations and bitmap downloads.
 */
public class HttpClient extends ApiBase {

    public String tag;
    public static HttpClient instance;

    /**
     * Creates the shared client on the first call; every later call returns that same object.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public HttpClient() {
        // The tag is computed once per instance and used for all log lines from this client and
        // its tasks.
        tag = Utils.makeTag(HttpClient.class.getSimpleName());
    }

    /**
     * Perform HTTP Post
     */
    public void postRequest(final String url, final ResponseCallback callback) {
        // Built on the calling thread but bound to the main looper, so callback code runs on the
        // main thread whichever thread calls postRequest.
        final Handler uiHandler = new Handler(Looper.getMainLooper());

        Thread httpThread = new Thread(new Runnable() {
            public void run() {
                try {
                    URL obj = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
                    conn.setRequestMethod("POST");

                    Log.d(tag, "makePOST " + url);
                    // getResponseCode sends the request and blocks this worker thread until the
                    // status line arrives; a connection failure throws here and is handled in the
                    // catch below.
                    final int responseCode = conn.getResponseCode();
                    Log.d(tag, "makePOST " + responseCode);

                    // getInputStream throws for error statuses, so their body is not read and the
                    // real status reaches onFailure.
                    final String responseString = responseCode < 400 ? Utils.readStream(conn.getInputStream()) : null;
                    // The body is only logged; callers never receive it.
                    Log.d(tag, "responseString " + responseString);
                    // Only 200 and 201 count as success. Other statuses below 400, such as 204 or
                    // a redirect, have their body read but still go to onFailure. The repeated
                    // getResponseCode calls return the status already received.
                    if (conn.getResponseCode() == 200 || conn.getResponseCode() == 201) {
                        uiHandler.post(new Runnable() {
                            public void run() {
                                // A fresh empty Object is passed, not the response data.
                                callback.onSuccess(responseCode, new Object());
                            }
                        });
                    } else {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(responseCode, "Post back fail");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uiHandler.post(new Runnable() {
                        public void run() {
                            // Code 0 stands for any exception: a malformed URL, a network error or
                            // a failed body read.
                            callback.onFailure(0, "Failure in Connecting to Server");
                        }
                    });
                }
            }
        });

        httpThread.start();
    }

    /**
     * General method to issue asynchronous Bitmap fetching.
     */
    public void downloadBitmap(final String urlToDownload, final BitmapCallback callback) {
        // Bound to the main looper so the bitmap is delivered on the main thread.
        Handler uiHandler = new Handler(Looper.getMainLooper());

        Thread httpThread = new Thread(new BitmapDownloadTask(this, urlToDownload, uiHandler, callback));
        httpThread.start();
    }

    /**
     * Nested Runnable Class
     * That encapsulates the load Bitmap Task
     */
    public class BitmapDownloadTask implements Runnable {

        public final String url;
        public final Handler handler;
        public final BitmapCallback callback;

        public BitmapDownloadTask(HttpClient client, String urlToDownload, Handler handler, BitmapCallback callback) {
            this.url = urlToDownload;
            this.handler = handler;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                URL obj = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) obj.openConnection();

                // Only a 200 status is decoded. Any other status, and any exception, ends the task
                // without calling the callback, so it never fires in those cases.
                if (conn.getResponseCode() == 200) {
                    // Initialize Bitmap Container
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeStream returns null when the bytes are not a decodable image, and that
                    // null is still delivered to onBitmapLoaded.
                    Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream(), null, options);

                    // Carry Out Callback Task
                    handler.post(new BitmapDeliveryTask(this, bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * This Runnable is responsible for delivering handler result
         * back to main thread so it can add views using bitmap.
         */
        public class BitmapDeliveryTask implements Runnable {
            public final BitmapDownloadTask downloadTask;
            public final Bitmap bitmap;

            public BitmapDeliveryTask(BitmapDownloadTask downloadTask, Bitmap bitmap) {
                this.downloadTask = downloadTask;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                // Runs on the handler's looper and reaches the caller's callback through the outer
                // download task.
                downloadTask.callback.onBitmapLoaded(bitmap);
            }
        }
    }
}
