/*
 * Signs the user in against the rewards backend and fills the shared AppState from the reply,
 * using form-encoded POST requests on the Volley queue that RequestQueues holds. authenticate
 * clears the AppState lists and rebuilds them from the JSON reply. It then reports the server's
 * error, handles a banned status, chains into fetchPaymentConfig when a payment method is saved,
 * or opens HomeActivity in a fresh task. fetchPaymentConfig stores the chosen method's minimum
 * cashout and icon on RequestQueues before it opens HomeActivity, so the home screen only starts
 * once that data is set. updateTask posts one field/value pair for a uid and only logs the reply.
 * Every method returns at once, and the results arrive later on Volley's callbacks.
 */
package rewards.ui.core.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zenvevik.victormiranda.HomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.AuthApiClient;
import com.google.firebase.auth.internal.DeleteUserRequest;
import com.google.firebase.auth.internal.SignOutCallback;
import com.google.firebase.auth.internal.UserRequest;
import com.selralin.myrewardapp.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import common.util.RequestQueues;


import ads.model.info.AppState;
import ads.model.info.ClientInfo;
import ads.model.info.DeviceInfo;
import ads.model.info.LabelPair;
import ads.model.info.Payout;
import ads.model.info.RatingLabel;
import ads.model.info.TextEntry;

public class AccountClient {
    /**
     * Used for toasts, messages, starting activities and reaching the request queue; HomeActivity
     * is started with FLAG_ACTIVITY_NEW_TASK, which Android requires when this is not an Activity
     * context.
     */
    public Context context;

    public AccountClient(Context context) {

        this.context = context;
    }

    public void authenticate(String name, String email, String uid, String profile) {
        StringRequest intentService = new StringRequest(Request.Method.POST, "https://api.rewards.example/app/v1/auth.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Every '|' in the body is removed before parsing, including any inside JSON
                // string values; for example "|{...}" becomes "{...}".
                response = response.replace("|", "");

                // The lists are emptied before parsing, so repeated sign-ins replace entries
                // instead of appending them; if parsing fails partway, the lists keep only what
                // was read up to that point.
                AppState.payouts.clear();
                AppState.referrals.clear();
                AppState.paymentMethods.clear();
                AppState.leaderboard.clear();
                AppState.history.clear();
                AppState.games.clear();

                JSONObject jobj;
                try {
                    jobj = new JSONObject(response);

                    AppState.privacyUrl = jobj.getString("privacy");
                    AppState.supportUrl = jobj.getString("cs");

                    AppState.veldaVexApi = jobj.getString("offertoroapi");
                    AppState.veldaVexAppKey = jobj.getString("offertoroappkey");

                    // The account object is fetched before the error flag is checked, so a reply
                    // without "account" throws and lands in the catch even when the server reports
                    // an error.
                    JSONObject kobj = jobj.getJSONObject("account");

                    JSONObject xobj = jobj.getJSONObject("exchange_rate");
                    AppState.pointsExchangeRate = xobj.getInt("points");

                    JSONArray array = jobj.getJSONArray("referslist");

                    // Each referral keeps the name in text and the profile in hint.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        LabelPair r = new LabelPair();
                        r.text = obj.getString("name");
                        r.hint = obj.getString("profile");

                        AppState.referrals.add(r);
                    }

                    array = jobj.getJSONArray("payment_methods");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        TextEntry r = new TextEntry();
                        r.name = obj.getString("name");
                        r.icon = obj.getString("icon");
                        // The key must match the server's spelling "mimum_cashout" exactly, or the
                        // whole parse fails.
                        r.minimumCashout = obj.getInt("mimum_cashout");

                        AppState.paymentMethods.add(r);
                    }

                    array = jobj.getJSONArray("leadbord");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        // Entries with zero or negative points are skipped; an entry with points 0
                        // never reaches the leaderboard.
                        if (obj.getInt("points") > 0) {
                            RatingLabel r = new RatingLabel();

                            r.label = obj.getString("name");
                            // Country is read and discarded, but the key must still be present, or
                            // getString throws and aborts the whole parse.
                            obj.getString("country");
                            r.level = obj.getInt("points");
                            r.hintText = obj.getString("profile");

                            AppState.leaderboard.add(r);
                        }
                    }

                    array = jobj.getJSONArray("games");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        // Games are stored in ClientInfo fields by position: sdkVersion holds the
                        // name, platform the description, appVersion the icon URL and locale the
                        // play URL, so readers must use this mapping.
                        ClientInfo r = new ClientInfo();

                        r.sdkVersion = obj.getString("name");
                        r.platform = obj.getString("decription");
                        r.appVersion = obj.getString("icon_url");
                        r.locale = obj.getString("playurl");

                        AppState.games.add(r);
                    }

                    array = jobj.getJSONArray("payouts");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        Payout r = new Payout();
                        r.date = obj.getString("date");
                        r.id = obj.getInt("id");
                        r.points = obj.getInt("points");
                        r.status = obj.getInt("status");
                        r.usd = obj.getString("usd");
                        r.method = obj.getString("payout_method");
                        // pay_proof is only read to require its presence; its value is not stored.
                        obj.getString("pay_proof");
                        r.rejectionReason = obj.getString("rejected");

                        AppState.payouts.add(r);
                    }

                    array = jobj.getJSONArray("history");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        // History rows are kept in DeviceInfo as description = date, count =
                        // points, flags = status, timeout = id and title = type.
                        DeviceInfo r = new DeviceInfo();

                        r.description = obj.getString("date");
                        r.count = obj.getInt("points");
                        r.flags = obj.getInt("status");
                        r.timeout = obj.getInt("id");
                        r.title = obj.getString("type");

                        AppState.history.add(r);
                    }

                    boolean isError = jobj.getBoolean("error");
                    String text = jobj.getString("message");

                    // The server message is toasted on both the error and the success path.
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

                    // On a server error the account fields are left as they were, while the lists
                    // above have already been refilled.
                    if (isError) {
                        RequestQueues.showMessage(context, text, new DismissClickListener(AccountClient.this));
                    } else {
                        AppState.accountId = kobj.getInt("id");
                        AppState.status = kobj.getInt("status");
                        AppState.points = kobj.getInt("points");
                        AppState.name = kobj.getString("name");
                        AppState.token = kobj.getString("token");
                        AppState.email = kobj.getString("email");
                        AppState.country = kobj.getString("country");
                        AppState.useRefer = kobj.getString("use_refer");
                        AppState.uid = kobj.getString("uid");
                        AppState.dailyCheckin = kobj.getString("daily_checkin");
                        AppState.paymentEmail = kobj.getString("payment_email");
                        AppState.paymentMethod = kobj.getString("payment_method");
                        AppState.profile = kobj.getString("profile");
                        AppState.referCode = kobj.getString("refer_code");

                        // A status of 1 stops the flow here: the ban message is shown with
                        // ExitAppClickListener and no screen is opened.
                        if (AppState.status == 1) {
                            RequestQueues.showMessage(context, "You are banned from " + context.getString(R.string.app_name) + " because you may have violate our terms of service."
                                    , new ExitAppClickListener(AccountClient.this));
                        } else {
                            // A saved payment method delays HomeActivity until fetchPaymentConfig
                            // succeeds; an empty one opens it straight away.
                            if (!AppState.paymentMethod.equals("")) {
                                fetchPaymentConfig(AppState.paymentMethod);
                            } else {
                                Intent intent = new Intent(context, HomeActivity.class);
                                // NEW_TASK together with CLEAR_TASK clears the back stack, so back
                                // does not return to the screen that called authenticate.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Any missing key or wrong value type anywhere in the reply ends up here,
                    // after whatever lists were already filled.
                    e.printStackTrace();
                    RequestQueues.showMessage(context, "Something Went Wrong Please Try Again Later", new DismissClickListener(AccountClient.this));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure path: the user never reaches the home screen.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

                if (currentUser != null) {
                    FirebaseAuth fAuth = FirebaseAuth.getInstance(currentUser.getApp());
                    RequestQueues.checkNotNull(currentUser);
                    // A DeleteUserRequest for the signed-in user is built with one SignOutCallback
                    // serving as both listener and callback, and is run through the auth
                    // instance's api client.
                    AuthApiClient authApi = fAuth.api;
                    SignOutCallback callback = new SignOutCallback(fAuth, currentUser);
                    UserRequest call = new DeleteUserRequest();
                    call.setUser(currentUser);
                    call.setListener(callback);
                    call.setCallback(callback);
                    authApi.execute(authApi.newPendingResult(call), call);
                }
                // The message is shown whether or not a user was signed in, and its button ends
                // the process with System.exit(0).
                RequestQueues.showMessage(context, "Something Went Wrong Please Try Again Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        System.exit(0);
                    }
                });
            }
        }) {

            @Override
            public String getBodyContentType() {
                // Form encoding with UTF-8 makes Volley send the map from getParams as a
                // url-encoded body.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the body, and the values come from the
                // arguments that authenticate captured.
                Map<String, String> params = new HashMap<>();

                params.put("name", name);
                params.put("email", email);
                params.put("uid", uid);
                params.put("profile", profile);
                return params;
            }

        };
        RequestQueues.getInstance(context).addToRequestQueue(intentService);
    }

    /**
     * Fire-and-forget: the reply is only logged, and errors are silently dropped, so callers get
     * no signal of success.
     */
    public void updateTask(final String uid, final String field, final String value) {

        StringRequest intentService = new StringRequest(Request.Method.POST, "https://api.rewards.example/app/v1/updatetask.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("field", field);
                params.put("value", value);
                params.put("uid", uid);

                return params;
            }

        };
        RequestQueues.getInstance(context).addToRequestQueue(intentService);
    }

    /**
     * This request has no getBodyContentType override; Volley's default of url-encoded UTF-8
     * applies, which matches the other two requests.
     */
    public void fetchPaymentConfig(final String name) {

        StringRequest intentService = new StringRequest(Request.Method.POST, "https://api.rewards.example/app/v1/getpaym.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jobj, pobj;

                // The '|' characters are stripped just as in authenticate, before the body is
                // parsed.
                response = response.replace("|", "");

                try {
                    jobj = new JSONObject(response);

                    pobj = jobj.getJSONObject("result");

                    // These values go into RequestQueues' static fields, not into AppState like
                    // the rest of the sign-in data.
                    RequestQueues.minimumCashout = pobj.getInt("mimum_cashout");
                    Log.e("Res", pobj.toString());
                    RequestQueues.icon = pobj.getString("icon");
                    // The name is read only to require its presence in the result.
                    pobj.getString("name");

                    // HomeActivity opens only after a successful parse; if parsing fails, only the
                    // toast below appears and the user stays on the current screen.
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Something Went Wrong Please Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A Toast, since the caller may be a payment screen that has finished by now.
                Toast.makeText(context, "Something Went Wrong Please Try Again Later", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("name", name);

                return params;
            }

        };
        RequestQueues.getInstance(context).addToRequestQueue(intentService);
    }
}
