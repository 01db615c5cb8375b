/*
 * Sign-in screen. onCreate builds Google sign-in options that request an id token for the app's
 * web client id and creates the sign-in client and the AccountClient. onStart shows the login
 * layout when no Firebase user exists; otherwise it hides it and authenticates with the stored
 * uid. The login button calls googlelogin, which launches the sign-in intent. onActivityResult
 * turns the result into a task, and signInWithGoogle exchanges the id token for a Firebase
 * credential and passes the user's details to authenticate. The progress dialog opened in
 * googlelogin is dismissed on each success or failure path.
 */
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
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInModes;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInIntentHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.UserInfoImpl;
import com.selralin.myrewardapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.appcompat.app.AppCompatActivity;

import common.util.RequestQueues;

import rewards.ui.core.account.AccountClient;

public class MainActivity extends AppCompatActivity {

    // Firebase Authentication
    public FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    // Google Api Client
    public GoogleSignInClient signInClient;

    // use when making a process
    public ProgressDialog progressDialog;

    // use when making a api request
    public AccountClient apiClient;

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onCreate, so apiClient already exists when it is used in the else
        // branch.
        if (firebaseAuth.getCurrentUser() == null) {
            findViewById(R.id.loginlayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.loginlayout).setVisibility(View.GONE);
            // A returning user is authenticated with only the uid; name, email and photo are sent
            // as empty strings.
            apiClient.authenticate("", "", firebaseAuth.getCurrentUser().getUid(), "");
        }
    }

    /* ********************************************************************************
     * Google Sign In: This code is use to sign user via google api client when user click login with google button.
     * ****************************************************************************** */

    public final void signInWithGoogle(final GoogleSignInAccount account) {
        // account.getIdToken() is the value that matters below. It is present because onCreate
        // requests an id token.
        Log.d("googlelogin", "firebaseAuthWithGoogle:" + account.getId());

        // set message
        progressDialog.setMessage("Checking Logging Info....");

        // Only the id token is passed to the credential builder and the second argument is null.
        GoogleAuthCredential credential = new GoogleAuthCredential(account.getIdToken(), null);

        // Take google api credentials and pass through firebase auth.
        // if authenticated pass the user information to the api client.
        // authentication failed if needed.
        Task<AuthResult> task = firebaseAuth.signInWithCredential(credential);
        // On success the display name, email, uid and photo come from the user's internal info
        // object. On failure the dialog is closed and a message is shown. Both paths dismiss the
        // progress dialog first.
        OnCompleteListener<AuthResult> listener = new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> completedTask) {
                if (completedTask.isSuccessful()) {
                    Log.d("googlelogin", "signInWithCredential:success");
                    // get user information
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    String displayName = ((FirebaseUserImpl) user).info.displayName;
                    UserInfoImpl userInfo = ((FirebaseUserImpl) user).info;
                    String email = userInfo.email;
                    String uid = userInfo.uid;
                    // Fills photoUri from photoUrl when only the text form is set, and caches it
                    // on the info object so later reads see the parsed value. A user with no photo
                    // gets an empty string.
                    if (!TextUtils.isEmpty(userInfo.photoUrl) && userInfo.photoUri == null) {
                        userInfo.photoUri = Uri.parse(userInfo.photoUrl);
                    }
                    apiClient.authenticate(displayName, email, uid, userInfo.photoUri == null ? "" : userInfo.photoUri.toString());
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    RequestQueues.showMessage(MainActivity.this, "Authentication failed", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            }
        };
        // Attach the listener on the main thread and drop it when the activity stops, so a late
        // result cannot touch a stopped activity.
        task.addOnCompleteListener(this, listener);
    }

    // The google sign in process
    public void googlelogin(View view) {
        progressDialog.show();
        GoogleSignInClient client = signInClient;
        Context context = client.context;
        Intent signInIntent;
        // The sign-in mode is mapped through SWITCH_MAP at index mode minus one to pick one of
        // three intents. Case 1 and the default start from the same helper intent and only change
        // its action, while case 2 uses it as built.
        switch (SignInModes.SWITCH_MAP[client.getSignInMode() - 1]) {
            case 1:
                {
                    GoogleSignInOptions options = client.options;
                    SignInIntentHelper.logger.d("getFallbackSignInIntent()");
                    signInIntent = SignInIntentHelper.getSignInIntent(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                signInIntent = SignInIntentHelper.getSignInIntent(context, client.options);
                break;
            default:
                {
                    GoogleSignInOptions options = client.options;
                    SignInIntentHelper.logger.d("getNoImplementationSignInIntent()");
                    signInIntent = SignInIntentHelper.getSignInIntent(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        // onActivityResult matches this request code, 234.
        startActivityForResult(signInIntent, 234);

    }

    // The google sign in result, if signed then process a sign in with google request.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 234) {
            // Unpacks the sign-in result that the account picker sent back in the intent.
            GoogleSignInResult result = SignInIntentHelper.getSignInResultFromIntent(data);
            GoogleSignInAccount account = null;
            Task<GoogleSignInAccount> task;

            // A failed or empty result becomes a failed task, so getResult throws and the failure
            // dialog is shown.
            if (result.getStatus().isSuccess() && (account = result.getSignInAccount()) != null) {
                task = Tasks.forResult(account);
            } else {
                task = Tasks.forException(new ApiException(result.getStatus()));
            }
            try {
                // Returns the account from a successful task, or throws the ApiException built
                // above, which sends control to the failure dialog.
                GoogleSignInAccount signedAccount = task.getResult(ApiException.class);
                signInWithGoogle(signedAccount);
            } catch (ApiException potentialException) {
                progressDialog.dismiss();
                RequestQueues.showMessage(MainActivity.this, "Sign in Failed", new DialogInterface.OnClickListener() {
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
        FirebaseApp.initializeApp(this);

        // Initialise The Main Layout, hide the status bar then add/rendered all views/layouts in the xml file.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Set the progressDialog settings and behaviors.
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot close it while sign-in is running. Every result path
        // calls dismiss.
        progressDialog.setCancelable(false);

        // Initialise the google signin.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
        new HashSet<>();
        new HashMap<>();
        RequestQueues.checkNotNull(defaultOptions);
        ArrayList defaultScopes = defaultOptions.c;
        Set scopes = new HashSet<>(defaultScopes);
        boolean serverAuthRequested = defaultOptions.f;
        boolean forceRefresh = defaultOptions.g;
        boolean idTokenRequested = defaultOptions.e;
        String serverClientId = defaultOptions.h;
        Account signInAccount = defaultOptions.d;
        String hostedDomain = defaultOptions.i;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.a(defaultOptions.j);
        String sessionId = defaultOptions.k;
        // The web client id must be non-empty. If the defaults already carry a server client id it
        // must equal this one, or checkArgument fails with the "two different server client ids
        // provided" message.
        String code = getString(R.string.default_web_client_id);
        RequestQueues.checkNotEmpty(code);
        RequestQueues.checkArgument(serverClientId == null || serverClientId.equals(code), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.m);
        // When the set holds both p_3 and o, o is removed so that only p_3 remains of the pair.
        if (scopes.contains(GoogleSignInOptions.p_3) && scopes.contains(GoogleSignInOptions.o)) {
            scopes.remove(GoogleSignInOptions.o);
        }
        if (signInAccount == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n);
        }
        ArrayList scopeList = new ArrayList<>(scopes);
        // Passes true in the id-token position and the web client id as the server client id,
        // which is what makes getIdToken usable in signInWithGoogle.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, scopeList, signInAccount, true, serverAuthRequested, forceRefresh, code, hostedDomain, extensions, sessionId);
        RequestQueues.checkNotNull(googleSignInOptions);

        // Used by googlelogin, which reads this client's context, options and sign-in mode.
        signInClient = new GoogleSignInClient(this, googleSignInOptions);
        apiClient = new AccountClient(this);
    }
}
