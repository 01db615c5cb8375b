/*
 * Tests the SDK's support activity: the ticket form's field checks and its submit, late answers
 * that arrive after the form has been left, the FAQ list and the offer history. open builds
 * SupportActivity with publisher, wall and user ids in its intent and hands that intent to
 * MarketResearchActivity.setUp; the ticket path checked below carries these ids. send clicks the
 * send button, idles the main looper and joins five field states into one pipe-separated string,
 * so each assert shows which single check stopped the send. tapAndLeave, also used by
 * ProfileFlowTest, joins the worker threads a click starts so their answer is handled after the
 * screen has been left.
 */
package obroro.survey.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.adscendmedia.sdk.ui.SupportActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.selralin.myrewardapp.R;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testing.Loop;
import testing.ServerTest;

/** The SDK's support screen: the ticket form, the FAQ and the offer history, against the adscendmedia.com stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest extends ServerTest {
  /**
   * Set by open; each helper reads views from it, so open must come first in every test.
   */
  private SupportActivity support;

  private SupportActivity open() {
    support = Robolectric.buildActivity(SupportActivity.class, new Intent()
        .putExtra(MarketResearchActivity.PUBLISHER_ID, "pub-3170").putExtra(MarketResearchActivity.ADWALL_ID, "wall-1")
        .putExtra(MarketResearchActivity.USER_ID, "uid-ana")).setup().get();
    MarketResearchActivity.setUp(support.getIntent());
    return support;
  }

  private void type(int id, String text) {
    ((EditText) support.findViewById(id)).setText(text);
  }

  private CharSequence error(int layout) {
    // Gives null when the layout shows no error, which appears as null in send's joined string.
    return ((TextInputLayout) support.findViewById(layout)).getError();
  }

  private String send() {
    support.findViewById(R.id.fragment_support_send_btn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The third slot is the date field's text, not an error: its label at first, a prompt once the
    // date is the next missing field, then the chosen date.
    return String.valueOf(error(R.id.fragment_support_name_layout)) + "|" + error(R.id.fragment_support_email_layout) + "|"
        + ((TextView) support.findViewById(R.id.fragment_support_offer_date)).getText() + "|"
        + error(R.id.fragment_support_offername_layout) + "|" + error(R.id.fragment_support_message_layout);
  }

  @Test
  public void ticketIsCheckedInOrderAndSent() {
    open();
    Spinner subject = support.findViewById(R.id.fragment_support_subject_spinner);
    // Subject 1 brings up the 24-hours question; No reveals an extra text, and Yes is then picked
    // so the form can be sent.
    subject.setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, support.findViewById(R.id.fragment_support_24hrs_root).getVisibility());
    support.findViewById(R.id.fragment_support_no_radiobtn).performClick();
    assertEquals(View.VISIBLE, support.findViewById(R.id.fragment_support_unable_text).getVisibility());
    support.findViewById(R.id.fragment_support_yes_radiobtn).performClick();

    // Only the name error shows on an empty form, because checking stops at the first failing
    // field.
    assertEquals("Name is required|null|Date completed|null|null", send());
    type(R.id.fragment_support_name_input, "Ana");
    type(R.id.fragment_support_email_input, "ana@");
    // ana@ fails the email check while the name now passes.
    assertEquals("null|Please enter a valid email|Date completed|null|null", send());
    type(R.id.fragment_support_email_input, "ana@example.com");
    // With the date next, the field's text turns into a prompt instead of an error being set.
    assertEquals("null|null|Please tap here to select date|null|null", send());
    SupportFragment form = (SupportFragment) support.getSupportFragmentManager().getFragments().get(0);
    // Month 11 is December, so the field shows 12/14/26 and the request sends completed_at
    // 2026-12-14.
    form.dateSetListener.onDateSet(null, 2026, 11, 14);
    assertEquals("null|null|12/14/26|Offer name is required|null", send());
    type(R.id.fragment_support_offername_input, "Puzzle Quest");
    assertEquals("null|null|12/14/26|null|Message is required", send());
    type(R.id.fragment_support_message_input, "Level 10 was not credited");
    // This send passes every check; the request and its dialog complete asynchronously.
    send();
    Loop.until(() -> ShadowDialog.getLatestDialog() != null);

    assertEquals("Your message has been sent. We will get back to you soon.", message(ShadowDialog.getLatestDialog()));
    // A successful send empties the form.
    assertEquals("", ((TextView) support.findViewById(R.id.fragment_support_name_input)).getText().toString());
    // The parameters are compared through the map's toString, so the expected string fixes the
    // entry order as well as the values.
    Map<String, String> sent = server.sentTo("/adwall/api/publisher/pub-3170/profile/wall-1/user/uid-ana/tickets.json").get(0).params;
    assertEquals("{name=Ana, email=ana@example.com, message=Level 10 was not credited, subject_id=1, offer_name=Puzzle Quest, "
        + "completed_at=2026-12-14}", sent.toString());
  }

  private static String message(Dialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void ticketWithoutConnectionSaysSo() {
    open();
    ((Spinner) support.findViewById(R.id.fragment_support_subject_spinner)).setSelection(3);
    shadowOf(Looper.getMainLooper()).idle();
    type(R.id.fragment_support_name_input, "Ana");
    type(R.id.fragment_support_email_input, "ana@example.com");
    type(R.id.fragment_support_message_input, "Hello");
    // With the server stopped the request fails and the connection message must appear.
    server.stop();
    send();
    Loop.until(() -> ShadowDialog.getLatestDialog() != null);
    assertEquals("The message could not be sent. Please check your internet connection.", message(ShadowDialog.getLatestDialog()));
  }

  /** Taps, leaves the screen before the request's answer can run (the main looper waits), then runs that answer. */
  static void tapAndLeave(View button, Runnable leave) throws InterruptedException {
    // Threads alive before the click, so the ones it starts can be told apart.
    Set<Thread> before = Thread.getAllStackTraces().keySet();
    button.performClick();
    leave.run();
    for (Thread task : Thread.getAllStackTraces().keySet()) {
      // Only new threads with the default Thread- name are joined, each for up to 15 seconds; one
      // still running after that is not waited for.
      if (!before.contains(task) && task.getName().startsWith("Thread-")) {
        task.join(15_000);
      }
    }
    // Runs what the finished requests posted to the main looper, now that the screen has been
    // left.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void sendAndOpenTheFaq() throws InterruptedException {
    ((Spinner) support.findViewById(R.id.fragment_support_subject_spinner)).setSelection(3);
    shadowOf(Looper.getMainLooper()).idle();
    type(R.id.fragment_support_name_input, "Ana");
    type(R.id.fragment_support_email_input, "ana@example.com");
    type(R.id.fragment_support_message_input, "Hello");
    // Switches to the FAQ tab before the ticket's answer is handled.
    tapAndLeave(support.findViewById(R.id.fragment_support_send_btn), () -> {
      ((TabLayout) support.findViewById(R.id.activity_support_tablayout)).getTabAt(1).select();
      support.getSupportFragmentManager().executePendingTransactions();
    });
  }

  @Test
  public void ticketAnsweredAfterLeavingTheFormShowsNoDialog() throws Exception {
    open();
    sendAndOpenTheFaq();
    // The ticket still reaches the server, but its success dialog must not show once the form has
    // been left.
    assertEquals(1, server.sentTo("/adwall/api/publisher/pub-3170/profile/wall-1/user/uid-ana/tickets.json").size());
    assertNull(ShadowDialog.getLatestDialog());

    ((TabLayout) support.findViewById(R.id.activity_support_tablayout)).getTabAt(0).select();
    shadowOf(Looper.getMainLooper()).idle();
    // Back on the form with the server stopped, the failure dialog must be suppressed in the same
    // way.
    server.stop();
    sendAndOpenTheFaq();
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void faqRowOpensItsAnswer() {
    open();
    ((TabLayout) support.findViewById(R.id.activity_support_tablayout)).getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    ListView faq = support.findViewById(R.id.fragment_faq_list);
    // The row is built straight from the adapter and passed to performItemClick, so the click
    // handler acts on this very row.
    View row = faq.getAdapter().getView(0, null, faq);
    assertEquals(View.GONE, row.findViewById(R.id.list_item_faq_answer).getVisibility());
    faq.performItemClick(row, 0, 0);
    assertEquals("Most offers credit within minutes; some take up to 24 hours.",
        ((TextView) row.findViewById(R.id.list_item_faq_answer)).getText());
    // The click fills in the answer and makes it visible.
    assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_faq_answer).getVisibility());
  }

  @Test
  public void offerHistoryListsTheUsersOffers() {
    open();
    ((TabLayout) support.findViewById(R.id.activity_support_tablayout)).getTabAt(2).select();
    shadowOf(Looper.getMainLooper()).idle();
    ListView history = support.findViewById(R.id.fragment_offer_history_list);
    // The history loads asynchronously; the test polls until the list has an adapter.
    Loop.until(() -> history.getAdapter() != null);
    assertEquals(2, history.getAdapter().getCount());
    View row = history.getAdapter().getView(0, null, history);
    assertEquals("Puzzle Quest: reach level 10", ((TextView) row.findViewById(R.id.list_item_transaction_offername)).getText());
    // Once loaded, the progress bar is made invisible rather than gone.
    assertEquals(View.INVISIBLE, support.findViewById(R.id.fragment_offer_history_progressbar).getVisibility());
  }
}
