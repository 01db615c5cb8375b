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

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.selralin.myrewardapp.R;

import p.b.k.h;
import p.k.a.j;
import p.k.a.k;
import p.k.a.t;

import app.ads.view.b;
import app.ads.view.d;
import app.ads.view.f;
import app.ads.view.g;
import app.ads.view.h1;
import rewards.ui.HomeContext;
import ads.model.info.AppState;
import rewards.ui.core.dialogs.ReferCodeDialog;
import app.rewards.screens.InviteFragment;
import app.rewards.screens.LeaderboardFragment;
import app.rewards.screens.WalletFragment;
import app.ui.offers.OffersFragment;
import rewards.ui.core.account.AccountClient;
import rewards.ui.core.account.CountryResponseListener;
import rewards.ui.core.account.NoOpErrorListener;
import q1.i.b.b.k.i;
import q1.i.c.k.h0.c0;

import unnamed.x1;

/**
 * Main screen: sets up the offerwall and ad SDKs, the side drawer, the bottom tabs and the coin
 * counter.
 */
public class HomeActivity extends h implements NavigationView.b {

    public FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    public static TextView coinsView;

    public RelativeLayout adContainer;

    public f adListener;
    public b adRequest;

    public SharedPreferences settingsPrefs;

    public static final String appKey = AppState.appKey;
    public static final String appId = AppState.appId;
    /**
     * Read once when the class loads, so a user must already be signed in before this class is
     * first touched, or this throws.
     */
    public static final String userId = ((c0) FirebaseAuth.getInstance().f).c.a;

    public AccountClient apiClient;

    public d adView;

    public DrawerLayout drawerLayout;

    public NavigationView navigationView;

    public ImageView menuButton;

    public ReferCodeDialog referCodeDialog;

    // set the fragments in hiding state.
    public final Fragment fragmentTab4 = new LeaderboardFragment();
    public final Fragment fragmentTab1 = new OffersFragment();
    public final Fragment fragmentTab2 = new InviteFragment();
    public final Fragment fragmentTab3 = new WalletFragment();

    // fragment manager to manage fragments.
    public final j fragmentManager = g();

    /**
     * Starts on the offers tab because that is the only fragment added without being hidden in
     * onCreate.
     */
    public Fragment currentFragment = fragmentTab1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Retrieve the Application & User ID for ours.
        Application application = getApplication();
        String currentUserId = ((c0) firebaseAuth.f).c.a;

        // Initialise Ayet SDK
        q1.f.a.a.a(application, null);
        // Each static field is assigned between repeated a(application, null) calls; keep this
        // order, since every later step reads the fields set before it.
        q1.f.a.a.d = application.getApplicationContext();
        q1.f.a.a.a(application, null);
        q1.f.a.a.c = application;
        q1.f.a.a.a(application, null);
        q1.f.a.a.e = currentUserId;
        q1.f.a.a.a(application, null);
        q1.f.a.a.i = null;
        q1.f.a.a ayetSdk = q1.f.a.a.a(application, null);
        // The callbacks object is stored in a static field and registered on the application, so
        // it outlives this activity.
        q1.f.a.a.d lifecycleCallbacks = q1.f.a.a.o = new q1.f.a.a.d(null);
        q1.f.a.a.c.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        q1.f.a.a.a(application, q1.f.a.a.h_2, q1.f.a.a.e, null);

        // Ayet retention check
        x1 worker = new x1();
        // Throttle the callback down to max 1 call every 3 hours
        final long schedulePeriod = 3 * 60 * 60 * 1000;

        // Get when it has last checked
        long lastCheck = PreferenceManager.getDefaultSharedPreferences(getApplication()).getLong("ayet_last_retention_check", 0L);
        // A missing timestamp reads as 0, so the first launch always runs the check.
        if (System.currentTimeMillis() - lastCheck >= schedulePeriod) {
            worker.a(getApplication());

        }

        // Both tasks start here and are not tied to this activity's lifecycle.
        new q1.f.a.c(getApplication(), ayetSdk).execute();
        new q1.f.a.e(q1.f.a.a.d).execute();

        q1.k.a.a settings = q1.k.a.a.a();
        // These three values decide initSuccess below; a null in any of them skips the offerwall
        // request.
        settings.a = appId;
        settings.b = appKey;
        settings.c = userId;
        settings.d = null;
        settings.e = null;
        settings.f = null;
        // Set the layout only after the settings are filled, so the calls that follow already find
        // them.
        setContentView(R.layout.activity_home);
        q1.k.a.k.a.a();
        q1.k.a.n.d.a(this);

        q1.k.a.a appSettings = q1.k.a.a.a();

        // If all are set to something return true
        boolean initSuccess = (appSettings.a != null && appSettings.b != null && appSettings.c != null);

        if (initSuccess) {
            q1.k.a.k.c offerwall = q1.k.a.k.c.a();
            q1.k.a.j.e.a wallType = q1.k.a.j.e.a.SDK_WALL;
            // Create the loader lazily so a previous instance of the shared offerwall object is
            // reused.
            if (offerwall.b == null) {
                offerwall.b = new q1.k.a.l.c.d();
            }
            String primaryId = q1.k.a.a.a().a;
            String secondaryId = q1.k.a.a.a().b;
            try {
                offerwall.b.a(primaryId, secondaryId, wallType, new q1.k.a.k.b(offerwall, wallType));
            } catch (q1.k.a.h.b e) {
                e.printStackTrace();
            }
            q1.k.a.k.d.a().a(q1.k.a.j.e.a.SDK_WALL);
        } else {
            // The failure value is only assigned and nothing acts on it, so a failed start is
            // silent.
            q1.k.a.k.a.a_2 error = q1.k.a.k.a.a_2.INIT_FAIL;

        }
        apiClient = new AccountClient(this);
        adContainer = (RelativeLayout) findViewById(R.id.adContainer);
        referCodeDialog = new ReferCodeDialog(this);
        settingsPrefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Shown only while the flag is still at its default of true and no refer code is stored.
        if (settingsPrefs.getBoolean("refershow", true) == true) {
            if (AppState.referCode.equals("")) {
                referCodeDialog.show();
            }
        }

        menuButton = (ImageView) findViewById(R.id.menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer header is taken as the first child of the navigation view's header container.
        View v = navigationView.h_2.c.getChildAt(0);
        ImageView ivUser = (ImageView) v.findViewById(R.id.profile);
        q1.g.a.b.a(this).a(AppState.profileImage).a(ivUser);
        TextView username = (TextView) v.findViewById(R.id.name);
        TextView email = (TextView) v.findViewById(R.id.email);
        username.setText(AppState.userName);
        email.setText(AppState.userEmail);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Open the drawer on the start side.
                View drawer = drawerLayout.b(8388611);
                if (drawer == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.c(8388611));
                }
                drawerLayout.b(drawer, true);


            }
        });

        // An empty payment method shows a banner that opens the payment screen; onActivityResult
        // hides it on RESULT_OK for request 1.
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


        // Stored in a static field so updateCoins can be called from anywhere; it holds this
        // activity's view until it is replaced.
        coinsView = (TextView) findViewById(R.id.coins);

        updateCoins();

        BottomNavigationView navphigation = (BottomNavigationView) findViewById(R.id.bottombar);
        navphigation.setOnNavigationItemSelectedListener(navigationListener);

        // Each tab is added to the container in its own transaction and hidden at once, except the
        // offers tab, so each tab keeps its state while switching.
        k manager = (k) fragmentManager;
        t transaction = new p.k.a.a(manager);
        transaction.a(R.id.container, fragmentTab4, "4", 1);
        transaction.a(fragmentTab4);

        transaction.a();


        manager = (k) fragmentManager;
        transaction = new p.k.a.a(manager);
        transaction.a(R.id.container, fragmentTab3, "3", 1);
        transaction.a(fragmentTab3);

        transaction.a();


        manager = (k) fragmentManager;
        transaction = new p.k.a.a(manager);
        transaction.a(R.id.container, fragmentTab2, "2", 1);
        transaction.a(fragmentTab2);

        transaction.a();

        manager = (k) fragmentManager;
        transaction = new p.k.a.a(manager);
        transaction.a(R.id.container, fragmentTab1, "1", 1);
        transaction.a();

        // If the Ayet field is set, this throws a NullPointerException; when it is not set, the
        // line below only logs.
        if (q1.f.a.a.f != null) {
            throw null;
        }
        Log.d("AyetSdk", "SDK is NOT ready");

        q1.a.a.a.a(this, new g(), "YOUR_APP_ID", "YOUR_ZONE_ID");
        adListener = new HomeContext(this);

        if (adContainer.getChildCount() > 0) {
            adContainer.removeView(adView);
        }
        adRequest = new b();

        g adParams = new g();
        final String userId2 = ((c0) FirebaseAuth.getInstance().f).c.a;
        // The user id is added to the ad parameters only when h1.e accepts it.
        if (h1.e(userId2)) {
            adParams.a("user_id", userId2);
        }
        p.t.t.a(adParams.d, "keep_screen_on", true);
        q1.a.a.a.a("YOUR_ZONE_ID", adListener, q1.a.a.c.c, adRequest);
    }



    @Override
    public void onStart() {
        super.onStart();
        q1.i.b.b.k.g<q1.i.c.q.a> instanceIdTask = FirebaseInstanceId.h().a();
        q1.i.b.b.k.e tokenListener = new q1.i.b.b.k.e() {
            @Override
            public void a(Object result) {
                String newToken = ((q1.i.c.q.a) result).a();
                // The token is sent to the server only when it differs from the stored one, which
                // saves a call on every start.
                if (!TextUtils.equals(AppState.token, newToken)) {
                    apiClient.updateTask(((c0) firebaseAuth.f).c.a, "token", newToken);
                }
            }
        };
        ((q1.i.b.b.k.c0<q1.i.c.q.a>) instanceIdTask).a(i.a, tokenListener);
        // The country is looked up by IP only while it is still unknown, and errors are ignored.
        if (AppState.country.equals("")) {
            AccountClient client = apiClient;
            FirebaseAuth auth = FirebaseAuth.getInstance();

            q1.e.b.v.h request = new q1.e.b.v.h(0, "https://iplist.cc/api",
                    new CountryResponseListener(client, auth),
                    new NoOpErrorListener(client));

            p.t.t.d(client.context).a(request);


        }

    }

    /**
     * Throws if onCreate has not run yet, because coinsView is only set there.
     */
    public static void updateCoins() {
        coinsView.setText(String.valueOf(AppState.coins));
    }

    public BottomNavigationView.c navigationListener = new BottomNavigationView.c() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            switch (item.getItemId()) {

                case R.id.leaderboard:

                    // Hide the current tab and show the chosen one; reselecting the same tab hides
                    // and shows the same fragment.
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

    @Override
    public boolean a(MenuItem item) {

        Intent intent;
        switch (item.getItemId()) {
            case R.id.home:
                drawerLayout.a(8388611);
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
                intent.putExtra(Intent.EXTRA_SUBJECT, "Account Id : #" + AppState.accountId);
                intent.putExtra(Intent.EXTRA_TEXT, "Body");
                intent.setType("message/rfc822");
                // Locked to the Gmail package; if it is not installed startActivity throws, since
                // there is no fallback.
                intent.setPackage("com.google.android.gm");
                startActivity(intent);
                break;
            case R.id.rateus:
                try {
                    // If no store app handles market: links, fall back to the web store page.
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    startActivity(rate);
                }
                break;

        }

        drawerLayout.a(8388611);


        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                findViewById(R.id.message).setVisibility(View.GONE);
            }
        }
    }


}
