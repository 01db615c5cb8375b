/*
 * Opens the home screen for a test account through AppStart.home, picks one bottom-bar tab with
 * show, and checks what the tab's fragment renders from the test server's account data. show idles
 * the main looper so the tab's fragment transaction has run. page reaches the Invite tab's pager
 * pages through the tag scheme FragmentPagerAdapter uses. The wallet test goes on to cash out and
 * restart the app to check that the payout is kept.
 */
package app.rewards.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.selralin.myrewardapp.R;
import com.zenvevik.victormiranda.HomeActivity;
import com.zenvevik.victormiranda.MainActivity;
import com.zenvevik.victormiranda.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.model.info.AppState;
import app.ui.refer.MyReferralsFragment;
import rewards.ui.adapter.Rows;
import rewards.ui.core.dialogs.MessageDialog;
import server.ReplacementServer;
import testing.ServerTest;
import testing.AppStart;
import testing.Loop;

/** The home screen's bottom tabs Invite, Wallet and Leaderboard, each picked in the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends ServerTest {

  @Test
  public void inviteTabPagesTheCodeAndTheReferrals() {
    HomeActivity home = AppStart.home("ana");
    View invite = show(home, R.id.invite, home.fragmentTab2);
    ViewPager pager = invite.findViewById(R.id.viewPager);
    // Two pages: the referral code first, the referral list second.
    assertEquals(2, pager.getAdapter().getCount());

    // The pager adds its pages to the Invite tab's own fragment manager.
    Fragment friends = page(home, 0);
    assertTrue(friends instanceof app.ui.refer.InviteFragment);
    // The code and the count both come from the account's data on the test server.
    assertEquals("ANA100", text(friends.getView(), R.id.refercode));
    assertEquals("Referred Friends : 1", text(friends.getView(), R.id.refercount));

    TabLayout tabs = invite.findViewById(R.id.tabLayout);
    assertEquals("My Referrals", tabs.getTabAt(1).getText());
    // The pager moves only after the main looper runs, hence the idle before the item is checked.
    tabs.getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, pager.getCurrentItem());
    Fragment referrals = page(home, 1);
    assertTrue(referrals instanceof MyReferralsFragment);
    // The referral earnings total for the account.
    assertEquals("100", text(referrals.getView(), R.id.reffersearning));
    RecyclerView list = referrals.getView().findViewById(R.id.referlistitem);
    assertEquals("Rui Lopes", Rows.text(list, 0, R.id.name).getText().toString());

    // The tab's view made anew (left and come back to) shows its pages in its new pager.
    home.fragmentManager.beginTransaction().detach(home.fragmentTab2).commitNow();
    home.fragmentManager.beginTransaction().attach(home.fragmentTab2).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(home.fragmentTab2.getView().findViewById(R.id.viewPager), page(home, 0).getView().getParent());
  }

  @Test
  public void leaderboardTabShowsThePodiumAndTheRest() {
    HomeActivity home = AppStart.home("mei");
    View top = show(home, R.id.leaderboard, home.fragmentTab4);

    // The server ranks its seven accounts; the app keeps the six with points: three on the podium, three below.
    assertEquals(View.GONE, top.findViewById(R.id.notfound).getVisibility());
    assertEquals("Ana Costa", text(top, R.id.firstname));
    // Totals of a thousand or more show in thousands with one decimal and a k; in the list below,
    // 900 stays a plain number.
    assertEquals("5.4k", text(top, R.id.firstcoins));
    assertEquals("Rui Lopes", text(top, R.id.secondname));
    assertEquals("2.3k", text(top, R.id.secondcoins));
    assertEquals("Mei Tan", text(top, R.id.thirdname));
    assertEquals("1.2k", text(top, R.id.thirdcoins));
    RecyclerView rest = top.findViewById(R.id.leadboard);
    // Six ranked accounts less the three on the podium.
    assertEquals(3, rest.getAdapter().getItemCount());
    assertEquals("Kai Wong", Rows.text(rest, 0, R.id.name).getText().toString());
    assertEquals("900", Rows.text(rest, 0, R.id.coins).getText().toString());
    assertEquals("Lea Roth", Rows.text(rest, 1, R.id.name).getText().toString());
  }

  @Test
  public void walletTabShowsTheBalanceAndPayoutsAndCashesOut() {
    HomeActivity home = AppStart.home("ana");
    View wallet = show(home, R.id.wallet, home.fragmentTab3);

    // PayPal (minimum $1), 5400 points at 1000 points a dollar.
    assertEquals("PayPal", text(wallet, R.id.methodname));
    assertEquals("ana@mail.example", text(wallet, R.id.methodemail));
    // 5400 points at the rate is 5.4 dollars, shown as "$5", so the dollar figure drops the
    // fraction.
    assertEquals("5400 = ", text(wallet, R.id.points));
    assertEquals("$5", text(wallet, R.id.usd));
    assertEquals("Paid if the total is at least $1", text(wallet, R.id.atleast));
    // $5 against the $1 minimum gives 500%.
    assertEquals("You've reached 500% of your payment threshold", text(wallet, R.id.reachtext));
    // reachprogress is a static field of WalletFragment. Its max is the $1 minimum, and
    // ProgressBar clamps progress to the max, so even at 500% it reads 1.
    assertEquals(1, WalletFragment.reachprogress.getMax());
    assertEquals(1, WalletFragment.reachprogress.getProgress());
    RecyclerView payouts = wallet.findViewById(R.id.transactions);
    // Rows.record gives a row's texts in order: number, method, date, amount, status.
    assertArrayEquals(new String[] {"#1", "PayPal", "2026-11-02", "$2", "Completed"}, Rows.record(payouts, 0));
    assertArrayEquals(new String[] {"#2", "PayPal", "2026-11-20", "$1", "Rejected"}, Rows.record(payouts, 1));

    wallet.findViewById(R.id.cashout).performClick();
    // The cashout request is asynchronous; the appearance of the message dialog marks that its
    // reply was handled.
    Loop.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
    ReplacementServer.Request sent = server.sentTo("/app/v1/reqpay.php").get(0);
    assertEquals("uid-ana", sent.param("uid"));
    // The request sends the whole points and the whole dollars, 5, matching the wallet's display.
    assertEquals("5400", sent.param("points"));
    assertEquals("5", sent.param("usd"));
    MessageDialog done = (MessageDialog) ShadowDialog.getLatestDialog();
    assertEquals("Your payout request is pending Please Refresh Your App", done.message.getText().toString());
    // The coin counter in the activity's own view drops to 0 and the cashout button hides without
    // any reload.
    assertEquals("0", text(home.getWindow().getDecorView(), R.id.coins));
    assertEquals(View.GONE, wallet.findViewById(R.id.cashout).getVisibility());

    // "Refresh" starts the app again, which loads the account with the pending payout.
    done.button.performClick();
    // nextScreen returns the intent just started. Building MainActivity from it reloads the
    // account, and the second nextScreen consumes the screen that MainActivity starts next.
    // AppState then holds 0 points and three payouts, the new third with status 1.
    Intent restart = MainActivityTest.nextScreen();
    assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    Robolectric.buildActivity(MainActivity.class, restart).setup();
    MainActivityTest.nextScreen();
    assertEquals(0, AppState.points);
    assertEquals(3, AppState.payouts.size());
    assertEquals(1, AppState.payouts.get(2).status);
  }

  /** Picks a tab in the bottom bar; its fragment is shown and the Offers tab hidden. Returns the tab's view. */
  private static View show(HomeActivity home, int item, Fragment tab) {
    ((BottomNavigationView) home.findViewById(R.id.bottombar)).setSelectedItemId(item);
    // Runs the fragment transaction queued by the selection listener before the tab's state is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(tab.isHidden());
    assertTrue(home.fragmentTab1.isHidden());
    return tab.getView();
  }

  private static Fragment page(HomeActivity home, int position) {
    // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id, a colon and the
    // position, in the manager it was given, here the Invite tab's child manager.
    return home.fragmentTab2.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
  }

  /**
   * The cast expects the view with that id to be a TextView.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
