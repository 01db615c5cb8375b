package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import common.util.RequestQueues;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import testing.Loop;

/**
 * The ad service as the Offers tab and the home screen wire it (app.ui.offers.AdListener/RewardListener and
 * rewards.ui.HomeContext do what the listeners here do, once OffersFragment and HomeActivity compile).
 */
@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private k interstitial;
  private final List<String> notFilled = new ArrayList<>();

  private final m adListener = new m() {
    @Override
    public void onRequestFilled(k ad) {
      interstitial = ad;
    }

    @Override
    public void a(o_2 zone) {
      notFilled.add(zone.id);
    }
  };

  @Test
  public void interstitialRewardReachesTheRewardListener() {
    g appOptions = new g();
    if (h1.e("uid-1")) {
      appOptions.a("user_id", "uid-1");
    }
    RequestQueues.put(appOptions.d, "keep_screen_on", true);
    q1.a.a.a.a(activity, appOptions, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
    b adOptions = new b();
    adOptions.a = true;
    RequestQueues.put(adOptions.c, "confirmation_enabled", true);
    List<o_2> rewards = new ArrayList<>();
    assertTrue(RequestQueues.getManager().configured);
    RequestQueues.getManager().rewardListener = rewards::add;

    q1.a.a.a.a("YOUR_ADCOLONY_ZONE_ID", adListener, adOptions);
    q1.a.a.a.a("OTHER_ZONE", adListener, adOptions);
    Loop.until(() -> interstitial != null && !notFilled.isEmpty());
    assertEquals(List.of("OTHER_ZONE"), notFilled);

    assertTrue(interstitial.b());
    assertTrue(rewards.isEmpty());
    AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Loop.until(() -> !rewards.isEmpty());
    assertEquals("YOUR_ADCOLONY_ZONE_ID", rewards.get(0).id);
    assertEquals(10, rewards.get(0).rewardAmount);
    // A shown ad is not shown again: the Offers tab requests a new one (its B()).
    assertTrue(interstitial.j);
    assertFalse(interstitial.b());
  }

  @Test
  public void bannerRequestFillsTheHomeAdContainer() {
    RelativeLayout adContainer = new RelativeLayout(activity);
    q1.a.a.a.a(activity, new g(), "YOUR_APP_ID", "YOUR_ZONE_ID");
    q1.a.a.a.a("YOUR_ZONE_ID", new f() {
      @Override
      public void onRequestFilled(d ad) {
        adContainer.addView(ad);
      }
    }, q1.a.a.c.c, new b());
    Loop.until(() -> adContainer.getChildCount() == 1);
    float density = activity.getResources().getDisplayMetrics().density;
    assertEquals((int) (50 * density), adContainer.getChildAt(0).getLayoutParams().height);
  }
}
