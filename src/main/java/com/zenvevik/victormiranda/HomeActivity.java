/*
 * Main screen after sign-in. onCreate reads the Firebase uid and feeds it to two offer SDKs and
 * their settings singleton, builds the drawer, banner and coin count from AppState, keeps four tab
 * fragments in one container and requests a banner ad. onStart sends a changed push token to the
 * server and looks up the country when AppState has none. The bottom bar switches tabs by hiding
 * and showing fragments, tracked in currentFragment, while drawer items open other screens or
 * outside apps. coinsView, userId and offersInit are static, so other code can reach the latest
 * instance's values.
 */
package com.zenvevik.victormiranda;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.selralin.myrewardapp.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.view.h1;
import rewards.ui.HomeContext;
import ads.model.info.AppState;
import rewards.ui.core.dialogs.ReferCodeDialog;
import app.rewards.screens.InviteFragment;
import app.rewards.screens.LeaderboardFragment;
import app.rewards.screens.WalletFragment;
import com.selralin.myrewardapp.fragments.Offers;
import rewards.ui.core.account.AccountClient;
import rewards.ui.core.account.CountryResponseListener;
import rewards.ui.core.account.NoOpErrorListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import common.util.RequestQueues;

import offers.sdk.OfferSdk;
import unnamed.RetentionCheck;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both onCreate and onStart call getCurrentUser() on this and dereference the result, so the
     * activity needs a user who is already signed in.
     */
    public FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    /**
     * Static so that updateCoins can run without an activity reference. It holds the view from the
     * latest onCreate.
     */
    public static TextView coinsView;

    public RelativeLayout adContainer;

    public AdColonyAdViewListener adListener;
    public AdColonyAdOptions adRequest;

    public SharedPreferences settingsPrefs;

    /**
     * Copied into AppSettings by onCreate: appKey goes in as secretKey and appId as appId.
     */
    public static final String appKey = AppState.veldaVexAppKey;
    public static final String appId = AppState.veldaVexApi;
    /** The signed-in user's id, set again by each onCreate. */
    public static String userId;

    public AccountClient apiClient;

    public AdColonyAdView adView;

    public DrawerLayout drawerLayout;

    public NavigationView navigationView;

    public ImageView menuButton;

    public ReferCodeDialog referCodeDialog;

    /** The VeldaVex offer wall, shown from the Offers tab. */
    public static app.veldavex.sdk.OffersInit offersInit;

    // set the fragments in hiding state; a recreated activity takes back the ones its manager restored.
    public Fragment fragmentTab4 = new LeaderboardFragment();
    /**
     * Container tags "1" to "4" match fields fragmentTab1 to fragmentTab4, which are the offers,
     * invite, wallet and leaderboard bottom items in that order.
     */
    public Fragment fragmentTab1 = new Offers();
    public Fragment fragmentTab2 = new InviteFragment();
    public Fragment fragmentTab3 = new WalletFragment();

    // fragment manager to manage fragments.
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Starts on the offers tab because that is the only fragment added without being hidden in
     * onCreate; a recreated activity starts on the tab it had showing.
     */
    public Fragment currentFragment = fragmentTab1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so the screen opens without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Retrieve the Application & User ID for ours.
        Application application = getApplication();
        // getCurrentUser() returns null when nobody is signed in, and this call would then throw a
        // NullPointerException.
        String currentUserId = firebaseAuth.getCurrentUser().getUid();

        // Initialise Ayet SDK
        OfferSdk.getInstance(application, null);
        // The SDK's static fields are filled one by one: context, application, the Firebase uid as
        // external id, then a null status listener. After that a lifecycle monitor is registered
        // and the key and id are saved.
        OfferSdk.appContext = application.getApplicationContext();
        OfferSdk.getInstance(application, null);
        OfferSdk.application = application;
        OfferSdk.getInstance(application, null);
        OfferSdk.externalId = currentUserId;
        OfferSdk.getInstance(application, null);
        OfferSdk.statusListener = null;
        OfferSdk ayetSdk = OfferSdk.getInstance(application, null);
        OfferSdk.AppStateMonitor lifecycleCallbacks = OfferSdk.stateMonitor = new OfferSdk.AppStateMonitor();
        // Registered on the application rather than the activity, so the monitor hears lifecycle
        // events from every activity of the app.
        OfferSdk.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        OfferSdk.saveSettings(application, OfferSdk.appKey, OfferSdk.externalId, null);

        // Ayet retention check
        RetentionCheck worker = new RetentionCheck();
        // Throttle the callback down to max 1 call every 3 hours
        final long schedulePeriod = 3 * 60 * 60 * 1000;

        // Get when it has last checked
        long lastCheck = PreferenceManager.getDefaultSharedPreferences(getApplication()).getLong("ayet_last_retention_check", 0L);
        // The check runs once at least 10,800,000 ms (3 h) have passed since the stored time.
        // Example: a check 2 h ago gives 7,200,000, so it is skipped. With nothing stored, the
        // default 0 makes the difference the whole current epoch time, so it runs. This method
        // only reads the timestamp.
        if (System.currentTimeMillis() - lastCheck >= schedulePeriod) {
            worker.check(getApplication());

        }

        // Both tasks start only after the SDK fields above are set, since they take the instance
        // or its stored context.
        new offers.sdk.InitTask(getApplication(), ayetSdk).execute();
        new offers.sdk.TrackingInitTask(OfferSdk.appContext).execute();

        // The settings singleton gets the app id, the secret key and the signed-in uid. Its other
        // three fields are reset to null on every onCreate.
        app.data.AppSettings settings = app.data.AppSettings.getInstance();
        settings.appId = appId;
        settings.secretKey = appKey;
        userId = currentUserId;
        settings.userId = userId;
        settings.quaternary = null;
        settings.quinary = null;
        settings.senary = null;
        // The layout is inflated after the SDK setup and before any findViewById call below, which
        // would return null without it.
        setContentView(R.layout.activity_home);
        app.veldavex.sdk.core.InitManager.getInstance();
        // Kept static so the Offers tab can reach the offer wall without a reference to this
        // activity.
        offersInit = app.veldavex.sdk.OffersInit.getInstance();
        app.veldavex.sdk.images.loader.ImageLoader.getInstance().init(this);

        app.data.AppSettings appSettings = app.data.AppSettings.getInstance();

        // If all are set to something return true
        boolean initSuccess = (appSettings.appId != null && appSettings.secretKey != null && appSettings.userId != null);

        // The wall loader and impression tracker run only when all three settings are non-null.
        if (initSuccess) {
            app.offers.tasks.AppInitLoader loader = new app.offers.tasks.AppInitLoader();
            app.veldavex.sdk.models.types.OfferType wallType = app.veldavex.sdk.models.types.OfferType.SDK_WALL;
            String primaryId = app.data.AppSettings.getInstance().appId;
            String secondaryId = app.data.AppSettings.getInstance().secretKey;
            try {
                // An SdkException from either call is printed and onCreate carries on, so the rest
                // of the screen still loads.
                loader.initApp(primaryId, secondaryId, wallType, new app.veldavex.sdk.core.InitListener(wallType));
                app.offers.tasks.ImpressionTracker tracker = new app.offers.tasks.ImpressionTracker();
                tracker.trackImpression(new app.offers.tasks.EmptyTrackCallback(tracker), null, wallType);
            } catch (app.veldavex.sdk.errors.SdkException e) {
                e.printStackTrace();
            }
        } else {
            app.veldavex.sdk.core.InitManager.InitStatus error = app.veldavex.sdk.core.InitManager.InitStatus.INIT_FAIL;

        }
        // onStart relies on this client, and onCreate always runs before onStart.
        apiClient = new AccountClient(this);
        adContainer = (RelativeLayout) findViewById(R.id.adContainer);
        referCodeDialog = new ReferCodeDialog(this);
        settingsPrefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The refer dialog opens when the "refershow" setting is true or missing (it defaults to
        // true) and no referral code is stored in AppState.useRefer.
        if (settingsPrefs.getBoolean("refershow", true) == true) {
            if (AppState.useRefer.equals("")) {
                referCodeDialog.show();
            }
        }

        menuButton = (ImageView) findViewById(R.id.menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Index 0 is the navigation view's first header, which holds the profile image, name and
        // email views.
        View v = navigationView.getHeaderView(0);
        ImageView ivUser = (ImageView) v.findViewById(R.id.profile);
        Glide.with(this).load(AppState.profile).into(ivUser);
        TextView username = (TextView) v.findViewById(R.id.name);
        TextView email = (TextView) v.findViewById(R.id.email);
        username.setText(AppState.name);
        email.setText(AppState.email);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Open the drawer on the start side.
                drawerLayout.openDrawer(GravityCompat.START, true);


            }
        });

        // With no payment method stored, the banner stays visible. Tapping it opens Payment_Method
        // with request code 1, and onActivityResult hides the banner only when that screen returns
        // RESULT_OK.
        if (AppState.paymentMethod.equals("")) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);

            findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomeActivity.this, Payment_Method.class);
                    startActivityForResult(intent, 1);

                }
            });
        }


        // Assigned before updateCoins, which reads this static view.
        coinsView = (TextView) findViewById(R.id.coins);

        updateCoins();

        BottomNavigationView navphigation = (BottomNavigationView) findViewById(R.id.bottombar);
        navphigation.setOnNavigationItemSelectedListener(navigationListener);

        // Each tab is added to the container in its own transaction and hidden at once, except the
        // offers tab, so each tab keeps its state while switching. A recreated activity (after
        // rotation, say) takes back the tabs its manager restored, and the one showing.
        if (fragmentManager.findFragmentByTag("4") != null) {
            // Restored fragments replace the freshly built field values. Otherwise the hide and
            // show calls would target fragments that are not in the container. Tag "4" serves as
            // the marker because it is the first tag added.
            fragmentTab4 = fragmentManager.findFragmentByTag("4");
            fragmentTab3 = fragmentManager.findFragmentByTag("3");
            fragmentTab2 = fragmentManager.findFragmentByTag("2");
            fragmentTab1 = fragmentManager.findFragmentByTag("1");
            // Picks the tab that is not hidden. If several were visible, the last one in the order
            // 4, 3, 2, 1 would win.
            for (Fragment tab : new Fragment[]{fragmentTab4, fragmentTab3, fragmentTab2, fragmentTab1}) {
                if (!tab.isHidden()) {
                    currentFragment = tab;
                }
            }
        } else {
            // Each tab gets its own transaction. Tabs 4, 3 and 2 are added hidden and tab 1 is
            // added last and left visible, which matches the initial currentFragment.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragmentTab4, "4");
            transaction.hide(fragmentTab4);

            transaction.commit();


            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragmentTab3, "3");
            transaction.hide(fragmentTab3);

            transaction.commit();


            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragmentTab2, "2");
            transaction.hide(fragmentTab2);

            transaction.commit();

            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragmentTab1, "1");
            transaction.commit();
        }

        // Logs whether the Ayet SDK has its config yet.
        if (OfferSdk.config != null) {
            Log.d("AyetSdk", "SDK is ready");
        } else
        Log.d("AyetSdk", "SDK is NOT ready");

        // AdColony is configured before the banner request at the end of onCreate, which depends
        // on it.
        AdColony.configure(this, new AdColonyAppOptions(), "YOUR_APP_ID", "YOUR_ZONE_ID");
        // HomeContext receives the banner callbacks with a reference to this activity.
        adListener = new HomeContext(this);

        // Drops a previous banner if the container already holds views before a new one is
        // requested.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeView(adView);
        }
        adRequest = new AdColonyAdOptions();

        AdColonyAppOptions adParams = new AdColonyAppOptions();
        final String userId2 = FirebaseAuth.getInstance().getCurrentUser().getUid();
        if (h1.e(userId2)) {
            adParams.setOption("user_id", userId2);
        }
        RequestQueues.put(adParams.options, "keep_screen_on", true);
        // Asks for a banner for the zone. The result arrives asynchronously on adListener, not
        // here.
        AdColony.requestAdView("YOUR_ZONE_ID", adListener, AdColonyAdSize.BANNER, adRequest);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Fetches the push token on every start. On success it is compared with AppState.token and
        // sent through updateTask only when it differs. TextUtils.equals treats two nulls as
        // equal, so a null token matching a null stored value is not sent.
        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
        OnSuccessListener<InstanceIdResult> tokenListener = new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult result) {
                String newToken = result.getToken();
                if (!TextUtils.equals(AppState.token, newToken)) {
                    apiClient.updateTask(firebaseAuth.getCurrentUser().getUid(), "token", newToken);
                }
            }
        };
        // The listener runs on the main thread.
        instanceIdTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, tokenListener);
        // The country is looked up only while AppState.country is empty. CountryResponseListener
        // handles the response and NoOpErrorListener receives any error.
        if (AppState.country.equals("")) {
            AccountClient client = apiClient;
            FirebaseAuth auth = FirebaseAuth.getInstance();

            StringRequest request = new StringRequest(Request.Method.GET, "https://iplist.cc/api",
                    new CountryResponseListener(client, auth),
                    new NoOpErrorListener(client));

            // Queued on the shared queue for the client's context, so the request runs
            // asynchronously and onStart returns at once.
            RequestQueues.getInstance(client.context).addToRequestQueue(request);


        }

    }

    /**
     * Shows AppState.points as a decimal string, so 1250 points show as "1250". It needs an
     * onCreate to have run first, because coinsView is set there.
     */
    public static void updateCoins() {
        coinsView.setText(String.valueOf(AppState.points));
    }

    /**
     * Each case hides the current tab and shows the chosen one in a single transaction, then
     * updates currentFragment so the next switch hides the right fragment. Returning true marks
     * the item as selected, and an unknown id returns false so the selection is not shown.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            switch (item.getItemId()) {

                case R.id.leaderboard:

                    fragmentManager.beginTransaction().hide(currentFragment).show(fragmentTab4).commit();
                    currentFragment = fragmentTab4;

                    return true;

                case R.id.wallet:

                    fragmentManager.beginTransaction().hide(currentFragment).show(fragmentTab3).commit();
                    currentFragment = fragmentTab3;

                    return true;

                case R.id.invite:

                    fragmentManager.beginTransaction().hide(currentFragment).show(fragmentTab2).commit();
                    currentFragment = fragmentTab2;

                    return true;

                case R.id.offers:

                    fragmentManager.beginTransaction().hide(currentFragment).show(fragmentTab1).commit();
                    currentFragment = fragmentTab1;

                    return true;
            }

            return false;

        }
    };

    /**
     * Home only closes the drawer, profile and earnings open activities, privacy opens a web page,
     * support opens a mail compose screen and rate opens the store page. Every branch then reaches
     * the close at the end.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent intent;
        switch (item.getItemId()) {
            case R.id.home:
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.profile:
                intent = new Intent(HomeActivity.this, ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.earings:
                intent = new Intent(HomeActivity.this, EarningHistory.class);
                startActivity(intent);
                break;

            case R.id.privacypolicy:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/p/privacy-policy-pri.html?m=1"));
                startActivity(intent);
                break;
            case R.id.customersupport:
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                // The subject carries the account id, so id 42 gives "Account Id : #42".
                intent.putExtra(Intent.EXTRA_SUBJECT, "Account Id : #" + AppState.accountId);
                intent.putExtra(Intent.EXTRA_TEXT, "Body");
                intent.setType("message/rfc822");
                intent.setPackage("com.google.android.gm");
                startActivity(intent);
                break;
            case R.id.rateus:
                // The market scheme is tried first. When no app handles it, the
                // ActivityNotFoundException falls back to the web store page for the same package
                // name.
                try {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    startActivity(rate);
                }
                break;

        }

        // Runs after every item, so for home the drawer is closed a second time with no further
        // effect.
        drawerLayout.closeDrawer(GravityCompat.START);


        // Returning false leaves the tapped drawer item unmarked as the selected item.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 comes from the payment banner click. A cancelled result leaves the banner
        // visible.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                findViewById(R.id.message).setVisibility(View.GONE);
            }
        }
    }


}
