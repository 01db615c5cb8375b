package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import offers.net.DataHelper;
import offers.sdk.callback.ResponseHandler;

/**
 * Sends one API request in the background and tells the handler whether the server answered
 * {"status":"success"}, with the reply's "message".
 */
public class ApiRequestTask extends AsyncTask<ResponseHandler, Void, String> {

    public Context context;
    public String path;
    public String params;
    public ResponseHandler handler;

    public ApiRequestTask(Context context, String path, String params) {
        this.context = context;
        this.path = path;
        this.params = params;
    }

    @Override
    protected String doInBackground(ResponseHandler... handlers) {
        this.handler = handlers.length > 0 ? handlers[0] : null;
        return DataHelper.httpRequest(this.context, this.path, this.params);
    }

    @Override
    protected void onPostExecute(String reply) {
        if (this.handler == null) {
            return;
        }
        boolean success = false;
        String message = null;
        try {
            JSONObject json = new JSONObject(reply);
            success = "success".equals(json.optString("status"));
            message = json.optString("message", null);
        } catch (Exception e) {
            // no reply, or not JSON: a failure without a message
        }
        this.handler.onResponse(success, message);
    }
}
