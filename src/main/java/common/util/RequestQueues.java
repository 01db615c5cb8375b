package common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.ads.view.AdManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one Volley queue, the message dialog, and the chosen payout method's config (getpaym.php).
 */
public class RequestQueues {

  public static int minimumCashout;
  public static String icon = "";

  private static RequestQueues instance;
  private final RequestQueue queue;

  private RequestQueues(Context context) {
    queue = Volley.newRequestQueue(context.getApplicationContext());
  }

  public static synchronized RequestQueues getInstance(Context context) {
    if (instance == null) {
      instance = new RequestQueues(context);
    }
    return instance;
  }

  public <T> Request<T> addToRequestQueue(Request<T> request) {
    return queue.add(request);
  }

  /** Shows text in a dialog with one button, which runs listener. */
  public static void showMessage(Context context, String text, DialogInterface.OnClickListener listener) {
    new AlertDialog.Builder(context).setMessage(text).setCancelable(false).setPositiveButton("OK", listener).show();
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
    return value;
  }

  private static AdManager manager;

  /** The ad service's state. */
  public static synchronized AdManager getManager() {
    if (manager == null) {
      manager = new AdManager();
    }
    return manager;
  }

  /** Puts value under key, as the ad service's options and messages are built; false if JSON refuses it. */
  public static boolean put(JSONObject json, String key, Object value) {
    try {
      json.put(key, value);
      return true;
    } catch (JSONException e) {
      return false;
    }
  }

  public static String checkNotEmpty(String value) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
    return value;
  }

  public static void checkArgument(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }
}
