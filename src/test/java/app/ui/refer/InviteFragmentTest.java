/*
 * Robolectric tests of InviteFragment on its own, added to a bare activity from Rows.activity()
 * after the static AppState account fields are set. They check that the page shows the name, the
 * code and the referral count, and that copying puts the code on the clipboard and shows a toast.
 * They also check the two share intents: a chooser around the store link, and a plain-text send
 * carrying the code.
 */
package app.ui.refer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selralin.myrewardapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.model.info.AppState;
import ads.model.info.LabelPair;
import rewards.ui.adapter.Rows;

@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest {
  private AppCompatActivity activity;
  private InviteFragment page;

  @Before
  public void showPage() {
    // The account as AccountClient fills it from the server's reply.
    AppState.name = "Ann Lee";
    AppState.profile = "";
    AppState.referCode = "ANN42";
    // AppState is static and shared between tests, so the list is cleared before use. Two empty
    // LabelPair entries are enough to give "Referred Friends : 2", since their contents are never
    // read here.
    AppState.referrals.clear();
    AppState.referrals.add(new LabelPair());
    AppState.referrals.add(new LabelPair());
    activity = Rows.activity();
    page = InviteFragment.newInstance();
    // commitNow attaches the fragment synchronously, so its view exists before any test reads it.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
  }

  @Test
  public void showsTheCodeAndCopiesIt() {
    assertEquals("Ann Lee", text(R.id.name));
    assertEquals("ANN42", text(R.id.refercode));
    assertEquals("Referred Friends : 2", text(R.id.refercount));

    page.getView().findViewById(R.id.copy).performClick();
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    assertEquals("ANN42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void sharesTheStoreLinkAndTheCode() {
    page.getView().findViewById(R.id.invite).performClick();
    // The invite button wraps a send intent in a chooser, so the inner intent is read from
    // EXTRA_INTENT.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, link.getAction());
    assertEquals("My Reward App", link.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("https://play.google.com/store/apps/details?id=com.selralin.myrewardapp",
        link.getStringExtra(Intent.EXTRA_TEXT));

    page.getView().findViewById(R.id.share).performClick();
    Intent code = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, code.getAction());
    assertEquals("text/plain", code.getType());
    // The share text is the code followed by a fixed sentence naming the 50-point bonus.
    assertEquals("ANN42 Use this refer code and earn 50 points", code.getStringExtra(Intent.EXTRA_TEXT));
  }

  private String text(int id) {
    return ((TextView) page.getView().findViewById(id)).getText().toString();
  }
}
