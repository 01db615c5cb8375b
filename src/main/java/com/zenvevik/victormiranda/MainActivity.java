package com.zenvevik.victormiranda;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.selralin.myrewardapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import p.b.k.h;
import p.t.t;

import rewards.ui.core.account.AccountClient;
import ads.render.e1;
import q1.i.b.b.k.g;
import q1.i.b.b.k.i;
import q1.i.b.b.k.r;
import q1.i.c.k.d;
import q1.i.c.k.h0.c0;
import q1.i.c.k.h0.y;
import q1.i.c.k.q;
import q1.i.c.k.u;

/**
 * Sign-in screen: uses Google sign-in, swaps the token for a Firebase credential, then signs in to
 * the app's own server.
 */
public class MainActivity extends h {

    // Firebase Authentication
    public FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    // Google Api Client
    public q1.i.b.b.b.a.d.a signInClient;

    // use when making a process
    public ProgressDialog progressDialog;

    // use when making a api request
    public AccountClient apiClient;

    @Override
    public void onStart() {
        super.onStart();

        // A user already signed in to Firebase skips the login view and goes straight to server
        // sign-in with only the uid.
        if (firebaseAuth.f == null) {
            findViewById(R.id.loginlayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.loginlayout).setVisibility(View.GONE);
            apiClient.authenticate("", "", ((c0) firebaseAuth.f).c.a, "");
        }
    }

    /* ********************************************************************************
     * Google Sign In: This code is use to sign user via google api client when user click login with google button.
     * ****************************************************************************** */

    public final void signInWithGoogle(final GoogleSignInAccount account) {
        Log.d("googlelogin", "firebaseAuthWithGoogle:" + account.c_3);

        // set message
        progressDialog.setMessage("Checking Logging Info....");

        // Only account.d is passed to the credential builder and the second argument is null.
        u credential = new u(account.d, null);

        // Take google api credentials and pass through firebase auth.
        // if authenticated pass the user information to the api client.
        // authentication failed if needed.
        g<d> task = firebaseAuth.a(credential);
        q1.i.b.b.k.c<d> listener = new q1.i.b.b.k.c<d>() {
            @Override
            public void a(g<d> completedTask) {
                if (completedTask.d()) {
                    Log.d("googlelogin", "signInWithCredential:success");
                    // get user information
                    q user = firebaseAuth.f;
                    String displayName = ((c0) user).c.d;
                    y userInfo = ((c0) user).c;
                    String email = userInfo.g;
                    String uid = userInfo.a;
                    // Parse the photo URL into a Uri once and cache it; an empty or missing URL is
                    // sent as "".
                    if (!TextUtils.isEmpty(userInfo.e) && userInfo.f == null) {
                        userInfo.f = Uri.parse(userInfo.e);
                    }
                    apiClient.authenticate(displayName, email, uid, userInfo.f == null ? "" : userInfo.f.toString());
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    t.a(MainActivity.this, "Authentication failed", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            }
        };
        // Attach the listener on the main thread and drop it when the activity stops.
        q1.i.b.b.k.c0 taskImpl = (q1.i.b.b.k.c0) task;
        // The listener runs on i.a, and the TaskOnStopCallback fragment drops it when the activity
        // stops, so a late result cannot touch a stopped activity.
        r completionListener = new r<>(i.a, listener);
        taskImpl.b.a(completionListener);
        q1.i.b.b.d.n.n.i lifecycleFragment = LifecycleCallback.a(new q1.i.b.b.d.n.n.h(this));
        q1.i.b.b.k.c0.a stopCallback = lifecycleFragment.a("TaskOnStopCallback", q1.i.b.b.k.c0.a.class);
        (stopCallback == null ? new q1.i.b.b.k.c0.a(lifecycleFragment) : stopCallback).a(completionListener);
        // Must run after the listener is registered, so that an already finished task still
        // delivers its result to it.
        taskImpl.f();
    }

    // The google sign in process
    public void googlelogin(View view) {
        progressDialog.show();
        q1.i.b.b.b.a.d.a client = signInClient;
        Context context = client.a_4;
        Intent signInIntent;
        // The client's mode picks the intent: fallback sign-in, the normal intent, or an intent
        // that marks sign-in as unavailable.
        switch (q1.i.b.b.b.a.d.h.a_4[client.c() - 1]) {
            case 1:
                {
                    GoogleSignInOptions options = client.c;
                    q1.i.b.b.b.a.d.c.h.a.a("getFallbackSignInIntent()");
                    signInIntent = q1.i.b.b.b.a.d.c.h.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                signInIntent = q1.i.b.b.b.a.d.c.h.a(context, client.c);
                break;
            default:
                {
                    GoogleSignInOptions options = client.c;
                    q1.i.b.b.b.a.d.c.h.a.a("getNoImplementationSignInIntent()");
                    signInIntent = q1.i.b.b.b.a.d.c.h.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        // Request code 234 must match the check in onActivityResult.
        startActivityForResult(signInIntent, 234);

    }

    // The google sign in result, if signed then process a sign in with google request.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 234) {
            q1.i.b.b.b.a.d.b result = q1.i.b.b.b.a.d.c.h.a(data);
            GoogleSignInAccount account = null;
            g<GoogleSignInAccount> task;

            // A failed or empty result becomes a failed task, so task.a throws and the failure
            // dialog is shown.
            if (result.a.k() && (account = result.c) != null) {
                task = e1.a(account);
            } else {
                task = e1.a(t.a(result.a));
            }
            try {
                GoogleSignInAccount signedAccount = task.a(q1.i.b.b.d.n.b.class);
                signInWithGoogle(signedAccount);
            } catch (q1.i.b.b.d.n.b potentialException) {
                progressDialog.dismiss();
                t.a(MainActivity.this, "Sign in Failed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize Firebase Component in-order to use FirebaseAuth.
        q1.i.c.d.a(this);

        // Initialise The Main Layout, hide the status bar then add/rendered all views/layouts in the xml file.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Set the progressDialog settings and behaviors.
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user; every path has to close it in code.
        progressDialog.setCancelable(false);

        // Initialise the google signin.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
        new HashSet<>();
        new HashMap<>();
        t.b(defaultOptions);
        ArrayList defaultScopes = defaultOptions.c;
        Set scopes = new HashSet<>(defaultScopes);
        boolean serverAuthRequested = defaultOptions.f;
        boolean forceRefresh = defaultOptions.g;
        boolean idTokenRequested = defaultOptions.e;
        String serverClientId = defaultOptions.h;
        Account signInAccount = defaultOptions.d;
        String hostedDomain = defaultOptions.i;
        Map<Integer, q1.i.b.b.b.a.d.c.a> extensions = GoogleSignInOptions.a(defaultOptions.j);
        String sessionId = defaultOptions.k;
        String code = getString(R.string.default_web_client_id);
        t.d(code);
        // Fails if the default options already carry a different server client id from
        // R.string.default_web_client_id.
        t.a(serverClientId == null || serverClientId.equals(code), (Object) "two different server client ids provided");
        scopes.add(GoogleSignInOptions.m);
        // When both of these scopes are present, o is removed and only p_3 is kept.
        if (scopes.contains(GoogleSignInOptions.p_3) && scopes.contains(GoogleSignInOptions.o)) {
            scopes.remove(GoogleSignInOptions.o);
        }
        if (signInAccount == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n);
        }
        ArrayList scopeList = new ArrayList<>(scopes);
        // Version 3 options with the ID token requested (true) for the web client id, which the
        // Firebase credential relies on.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, scopeList, signInAccount, true, serverAuthRequested, forceRefresh, code, hostedDomain, extensions, sessionId);
        t.b(googleSignInOptions);

        signInClient = new q1.i.b.b.b.a.d.a(this, googleSignInOptions);
        apiClient = new AccountClient(this);
    }
}
