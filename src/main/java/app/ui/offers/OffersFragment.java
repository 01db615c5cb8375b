/*
 * Builds the offers screen: it inflates the layout, fetches an offer list over HTTP into a
 * RecyclerView, and wires buttons for a daily check-in bonus, two offerwalls, a video interstitial
 * and a games screen. It also configures the AdColony SDK, installs a reward listener and creates
 * the interstitial listener, and onResume requests an interstitial whenever none is usable.
 * Check-in state comes from comparing AppState.dailyCheckin with today's date string, and claiming
 * writes points and the date both through AccountClient and into AppState. The dialog field holds
 * whichever MessageDialog is open, so the shared close and claim listeners can dismiss it.
 */
package app.ui.offers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.ayetstudios.publishersdk.OfferwallActivity;
import com.zenvevik.victormiranda.GamesActivity;
import com.zenvevik.victormiranda.HomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.selralin.myrewardapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rewards.ui.adapter.OfferwallAdapter;
import rewards.ui.core.account.AccountClient;
import rewards.ui.core.dialogs.MessageDialog;
import ads.model.info.AppState;
import ads.model.info.Offer;
import app.rewards.screens.WalletFragment;
import common.util.RequestQueues;
import offers.sdk.OfferSdk;
import app.ads.view.AdLog;
import app.ads.view.h1;
import app.ads.view.LogChannel;

/**
 * Offers screen: daily check-in bonus, offerwalls and video ads.
 */
public class OffersFragment extends Fragment {
    /**
     * Id of the signed-in Firebase user, taken at construction; used as the account key when
     * check-in points are written.
     */
    public String userId;
    public View rootView;

    /**
     * Writes point and check-in updates for userId; it is created in onCreateView, so the claim
     * and reward handlers depend on the view having been built first.
     */
    public AccountClient coinHelper;

    public OfferwallAdapter offersAdapter;

    public TextView dailyCoinsView;
    public TextView videoCoinsView;
    public ImageView coinIcon;

    public LinearLayout dailyCheckInLayout;

    /**
     * Most recently shown dialog; closeClickListener and claimClickListener dismiss whatever this
     * currently references.
     */
    public MessageDialog dialog;

    /**
     * Set only by updateCheckInState and the claim handler; true when the stored check-in date
     * differs from today.
     */
    public boolean canCheckIn;

    /**
     * Appended to by OffersResponseListener; it is cleared in onCreateView before each new
     * request, so a recreated view does not stack a second copy of the offers.
     */
    public ArrayList<Offer> offers = new ArrayList<>();

    public RecyclerView downloadsList;

    /**
     * Set by AdListener when a request fills and null until then; the wallet button wraps its show
     * call in a try so a missing ad only prints a stack trace.
     */
    public AdColonyInterstitial interstitialAd;
    public AdColonyInterstitialListener adListener;
    /**
     * Built in onCreateView with confirmation and results enabled; reused by each interstitial
     * request made here and in AdListener.
     */
    public AdColonyAdOptions adOptions;

    /**
     * Uses adListener and adOptions from onCreateView, which the fragment lifecycle runs before
     * onResume.
     */
    @Override public void onResume() {
        super.onResume();
        // Request a new ad when there is none yet or the current one can no longer be shown
        boolean needsRequest = interstitialAd == null || interstitialAd.expired || interstitialAd.shown;
        if (needsRequest) AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID",adListener,adOptions);
    }

    /**
     * Takes the id of the currently signed-in Firebase user as soon as the fragment is
     * constructed.
     */
    public OffersFragment() {
        this.userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Formats the current date in the default time zone as four-digit year, two-digit month and
     * two-digit day joined by dashes, so stored check-in dates can be compared as plain strings.
     */
    public static String todayDate(OffersFragment fragment) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * An equal date means today's bonus was already claimed, so the reward text is replaced and
     * the coin icon hidden; any other stored value offers +10 with the icon visible.
     * AppState.dailyCheckin must be non-null for the equals call.
     */
    public void updateCheckInState() {
        String todayDate = todayDate(this);
        if (AppState.dailyCheckin.equals(todayDate)) {
            canCheckIn = false;
            dailyCoinsView.setText("not available");
            coinIcon.setVisibility(View.GONE);
            dailyCoinsView.setSelected(true);
        } else {
            canCheckIn = true;
            dailyCoinsView.setText("+10");
            coinIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.toppicks, container, false);
        Context context = rootView.getContext();

        coinHelper = new AccountClient(context);

        dailyCheckInLayout = rootView.findViewById(R.id.dailycheckin);
        dailyCoinsView = rootView.findViewById(R.id.dailycoins);
        coinIcon = rootView.findViewById(R.id.coinicon);

        // Needs dailyCoinsView and coinIcon bound above, so it must come after those findViewById
        // calls.
        updateCheckInState();

        downloadsList = rootView.findViewById(R.id.downloadgameslist);
        // vertical list
        downloadsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Emptied before the request is queued because the response listener appends to this list
        // asynchronously.
        offers.clear();
        // The query carries the player id from AppState.uid and the app id from string resources.
        String url = "https://api.seldara.com/v1/wall/json?" + "playerid=" + AppState.uid + "&appid=" + getString(R.string.adgemofferwallappid);
        // Volley delivers the body to OffersResponseListener, which builds and attaches the
        // adapter; errors go to the listener that ignores them.
        StringRequest r = new StringRequest(Request.Method.GET, url, new OffersResponseListener(this), new OffersErrorListener(this));
        // Queued on the shared request queue obtained for this activity.
        RequestQueues.getInstance(getActivity()).addToRequestQueue(r);

        final seldara.api.AdController adController = seldara.api.AdController.get();
        videoCoinsView = rootView.findViewById(R.id.videocoin);
        rootView.findViewById(R.id.adgemsurverys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adController.showOfferWall(getActivity());
            }
        });
        // Opens the claim dialog only when updateCheckInState last allowed it; otherwise it shows
        // the already-collected notice.
        dailyCheckInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canCheckIn) {
                    dialog = new MessageDialog(getActivity(), R.drawable.google_play_icon,
                            "Daily Check-In", "Claim 10 coins as a bonus for logging in today.", "Claim", claimClickListener);
                    dialog.show();
                } else {
                    notavailabledialog();
                }
            }
        });

        // Gets the offerwall SDK instance, then launches OfferwallActivity only once
        // initialization has completed; every path that does not launch it writes a log line
        // instead of showing anything.
        rootView.findViewById(R.id.ayetstudiosofferwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application application = getActivity().getApplication();
                String adslot = getString(R.string.ayetofferwall);
                OfferSdk.getInstance(application, OfferSdk.appKey);
                Context applicationContext = application.getApplicationContext();
                String message;
                // A null stateMonitor means no init has run, which selects the first log message.
                if (OfferSdk.stateMonitor == null) {
                    message = "Sdk initialization not completed. Call init method first!";
                } else {
                    // Init ran but did not succeed, so an error is logged and the handler returns
                    // without opening anything.
                    if (!OfferSdk.initialized) {
                        Log.e("AyetSdk", "Sdk initialization not completed. Check if your AYET_APP_KEY is correct.");
                        return;
                    }
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an Activity.
                    Intent intent = new Intent(applicationContext, OfferwallActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("adslotName", adslot);
                    // Preset as the fallback log text; it is only logged when startActivity
                    // throws, since success returns first.
                    message = "Sdk setup incomplete. Please check if you added OfferwallActivity to your Android Manifest.";
                    try {
                        (applicationContext instanceof Activity ? applicationContext.getApplicationContext()
                                : applicationContext).startActivity(intent);
                        return;
                    } catch (Exception e) {}
                }
                Log.d("AyetSdk", message);
            }
        });
        // Shows the loaded interstitial; any exception, including no ad loaded yet, is printed and
        // the tap has no other effect.
        rootView.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    interstitialAd.show();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        rootView.findViewById(R.id.playgames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GamesActivity.class);
                startActivity(intent);
            }
        });

        // SDK setup runs on each view creation: the user id option, keep-screen-on, then configure
        // with the app and zone ids.
        AdColonyAppOptions adConfig = new AdColonyAppOptions();

        //Set app options
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        if (h1.e(userId)) adConfig.setOption("user_id", userId);
        RequestQueues.put(adConfig.options, "keep_screen_on", true);

        AdColony.configure(getActivity(), adConfig, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");

        // Turns on the pre-ad confirmation dialog and the results screen; each flag is set both on
        // the options object's field and in its underlying options map.
        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        adOptions.confirmationEnabled = true;
        RequestQueues.put(adOptions.options, "confirmation_enabled", true);
        adOptions.resultsEnabled = true;
        RequestQueues.put(adOptions.options, "results_enabled", true);
        this.adOptions = adOptions;

        // Reward callbacks credit points through this fragment's coinHelper and userId.
        RewardListener cb = new RewardListener(this);

        // The reward listener is installed only when the SDK manager reports it is configured;
        // otherwise an error is logged and rewards are not routed to RewardListener.
        if (!RequestQueues.getManager().configured){
            String message = "Ignoring call to AdColony.setRewardListener() as AdColony has not"
                    + " yet been configured.";
            LogChannel adLog = LogChannel.ERROR;
            AdLog.log(0, adLog.level, message, adLog.enabled);
        } else {
            RequestQueues.getManager().rewardListener = cb;
        }

        // Created last; onResume's first request uses it, and AdListener passes itself again on
        // expiry.
        adListener = new AdListener(this);
        return rootView;
    }

    public void notavailabledialog() {
        dialog = new MessageDialog(getActivity(), R.drawable.calendar, "Daily Check-In",
                "You have already collected your daily bonus for today.", "Close", closeClickListener);
        dialog.show();
    }

    /**
     * Reuses the shared close listener; for example, coins 10 gives the text "Congratulation : You
     * Earned 10 Points".
     */
    public void showEarnedDialog(String title, int coins) {
        dialog = new MessageDialog(getActivity(), R.drawable.coins, title,
                "Congratulation : You Earned " + String.valueOf(coins) + " Points", "Close", closeClickListener);
        dialog.show();
    }

    /**
     * Shared by the notice and earned dialogs; it dismisses whichever dialog the field currently
     * holds.
     */
    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };

    /**
     * Dismisses the dialog, blocks further claims and adds 10 to AppState.points, so 240 becomes
     * 250. It saves the new total and today's date through coinHelper, copies both into AppState,
     * refreshes the home and wallet coin views, redraws the check-in state and confirms with an
     * earned dialog.
     */
    public View.OnClickListener claimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();

            canCheckIn = false;
            int  newPoints = AppState.points + 10;
            // The full new total is sent as a string rather than an increment, so the stored value
            // becomes whatever AppState held plus 10.
            coinHelper.updateTask(userId,"points", String.valueOf(newPoints));
            coinHelper.updateTask(userId,"daily_checkin",todayDate(OffersFragment.this));
            // AppState is updated before updateCheckInState, so the stored date matches today and
            // the view switches to the claimed state.
            AppState.dailyCheckin = todayDate(OffersFragment.this);
            AppState.points = newPoints;
            HomeActivity.updateCoins();
            WalletFragment.refreshPayoutViews();
            updateCheckInState();
            showEarnedDialog("Daily Check-In", 10);
        }
    };
}
