/*
 * Walks the survey-profile screens inside MarketResearchActivity, answering each question as a
 * user would and checking which buttons are enabled, what survives going back, and what body is
 * finally sent to the test server. newUser clears the static ApiClient.profile and opens the host
 * for a new uid, so every test starts from an empty profile. The helpers share the host field. tap
 * clicks and idles the main looper before reading the current screen, choose answers through the
 * SDK's picker activity, and show jumps straight to a screen index so one screen can be checked
 * without filling the earlier ones. The indices used are 2 gender, 3 birth date, 4 country, 10
 * occupation, 12 pets, 13 children, 15 devices, 18 email, 19 submit and 20 email verification.
 */
package obroro.survey.profile;

import static obroro.survey.profile.SurveyWallTest.open;
import static obroro.survey.profile.SurveyWallTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import java.util.Arrays;
import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.selralin.myrewardapp.R;
import obroro.sdk.net.ApiClient;
import obroro.sdk.net.CreateProfileTask;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.Loop;
import testing.ServerTest;

/** The survey-profile flow (screens 0-20) in the SDK's host, forward and back, its checks, and the profile's submit. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFlowTest extends ServerTest {
  /**
   * Set by newUser; the two resend tests replace it with a host opened for another uid.
   */
  private MarketResearchActivity host;

  @Before
  public void newUser() {
    // The profile is static, so clearing it keeps answers from an earlier test out of this one.
    ApiClient.profile = null;
    host = open("uid-new");
    // Opening is asynchronous, so this polls until the create-profile screen is current.
    Loop.until(() -> screen(host) instanceof ProfileCreateFragment);
  }

  private Fragment tap(int id) {
    host.findViewById(id).performClick();
    // The screen change caused by the click is posted to the main looper; idling runs it so
    // screen(host) returns the new screen, not the old one.
    shadowOf(Looper.getMainLooper()).idle();
    return screen(host);
  }

  /**
   * No click follows the typing; the country and email screens re-check their continue buttons on
   * the text change alone, as the checks below rely on.
   */
  private void type(int id, String text) {
    ((EditText) host.findViewById(id)).setText(text);
  }

  /**
   * child is the zero-based position of the radio button inside its group.
   */
  private void pick(int group, int child) {
    ((RadioGroup) host.findViewById(group)).getChildAt(child).performClick();
  }

  /** Taps a screen's answer button and picks an answer in the SDK's answer list. */
  private void choose(int button, int answer) {
    host.findViewById(button).performClick();
    Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
    // The picker's answer comes back as a zero-based selected_answer. For education, income,
    // employment, occupation and ethnicity, the sent value is that position plus one, e.g.
    // education answer 3 is sent as 4.
    shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_answer", answer));
  }

  private void show(int index) {
    // true makes the host jump directly to this index, skipping every screen before it.
    host.showViewAt(index, true);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private boolean enabled(int id) {
    return host.findViewById(id).isEnabled();
  }

  @Test
  public void everyAnswerReachesTheProfileAndTheProfileIsCreated() throws Exception {
    tap(R.id.obroro_fragment_create_profile_nextbtn);
    tap(R.id.obroro_fragment_getstarted_nextbtn);
    // Gender is question 1 of 17; the create-profile and get-started screens are not counted.
    assertEquals("Question 1 of 17", ((TextView) host.findViewById(R.id.obroro_fragment_what_gender_questionno)).getText());
    host.findViewById(R.id.obroro_fragment_what_gender_female).performClick();
    DateOfBirthFragment dob = (DateOfBirthFragment) tap(R.id.obroro_fragment_what_gender_continuebtn);
    // Calls the date listener directly instead of opening a picker; the month is zero-based, so 4
    // is May and the body later carries dob 1990-05-17.
    dob.dateSetListener.onDateSet(null, 1990, 4, 17);
    tap(R.id.obroro_fragment_what_dob_continuebtn);
    type(R.id.fragment_country_input, "Portugal");
    tap(R.id.obroro_fragment_country_continuebtn);
    pick(R.id.obroro_fragment_what_relationship_radiogroup, 2);
    // Going back from the relationship screen must keep the typed country, and going forward again
    // must keep the radio choice at position 2.
    tap(R.id.obroro_fragment_what_relationship_previousbtn);
    assertEquals("Portugal", ((TextView) host.findViewById(R.id.fragment_country_input)).getText().toString());
    tap(R.id.obroro_fragment_country_continuebtn);
    assertTrue(((android.widget.RadioButton) ((RadioGroup) host.findViewById(R.id.obroro_fragment_what_relationship_radiogroup))
        .getChildAt(2)).isChecked());
    tap(R.id.obroro_fragment_what_relationship_continuebtn);
    choose(R.id.obroro_fragment_highest_education_answerbtn, 3);
    tap(R.id.obroro_fragment_highest_education_continuebtn);
    choose(R.id.obroro_fragment_pretax_income_answerbtn, 2);
    tap(R.id.obroro_fragment_pretax_income_continuebtn);
    pick(R.id.obroro_fragment_residence_radiogroup, 1);
    tap(R.id.obroro_fragment_residence_continuebtn);
    choose(R.id.obroro_fragment_current_employment_answerbtn, 0);
    tap(R.id.obroro_fragment_current_employment_continuebtn);
    choose(R.id.obroro_fragment_primary_occupation_answerbtn, 4);
    tap(R.id.obroro_fragment_primary_occupation_continuebtn);
    pick(R.id.obroro_fragment_hispanic_descent_radiogroup, 1);
    tap(R.id.obroro_fragment_hispanic_descent_continuebtn);
    host.findViewById(R.id.checkbox_dog).performClick();
    host.findViewById(R.id.checkbox_fresh_fish).performClick();
    tap(R.id.obroro_fragment_what_pet_continuebtn);
    choose(R.id.obroro_fragment_how_children_answerbtn, 4);
    // Children answer 4 enables continue at once and is sent as children 0 with a null child_dob,
    // whereas answer 0 in a later test also needs a birth date.
    assertTrue(enabled(R.id.obroro_fragment_how_children_continuebtn));
    tap(R.id.obroro_fragment_how_children_continuebtn);
    choose(R.id.obroro_fragment_ethnic_background_answerbtn, 2);
    tap(R.id.obroro_fragment_ethnic_background_continuebtn);
    host.findViewById(R.id.checkbox_android).performClick();
    tap(R.id.obroro_fragment_devices_you_own_continuebtn);
    type(R.id.obroro_fragment_your_name_first, "Nia");
    type(R.id.obroro_fragment_your_name_last, "Costa");
    tap(R.id.obroro_fragment_your_name_continuebtn);
    type(R.id.obroro_fragment_mailing_address_input_1, "1 Main St");
    type(R.id.obroro_fragment_mailing_address_city, "Porto");
    type(R.id.obroro_fragment_mailing_address_state, "PO");
    type(R.id.obroro_fragment_mailing_zip_state, "4000");
    tap(R.id.obroro_fragment_mailing_address_continuebtn);
    assertEquals("Question 17 of 17", ((TextView) host.findViewById(R.id.obroro_fragment_your_email_questionno)).getText());
    type(R.id.obroro_fragment_your_email_input, "nia.costa@example.com");
    tap(R.id.obroro_fragment_your_email_continuebtn);
    // The verify screen appears only after the asynchronous submit, so it is polled for.
    Loop.until(() -> screen(host) instanceof VerifyEmailFragment);

    // In this example the local part nia.costa is shown as nia.***** while the domain stays
    // readable.
    assertEquals("nia.*****@example.com", ((TextView) host.findViewById(R.id.email_text)).getText().toString());
    // The create request's path is built from the publisher id, the wall id and the uid.
    JSONObject sent = new JSONObject(server.sentTo("/v1/publisher/pub-3170/user-profile/4/wall-1/uid-new.json").get(0).body);
    // The body is compared as a single string, so both the values and their order matter. It shows
    // the mappings: the typed country Portugal becomes PT, the relationship radio at position 2
    // becomes 3, and the dog and fresh-fish boxes become pets 1 and 6.
    assertEquals("{\"email\":\"nia.costa@example.com\",\"first_name\":\"Nia\",\"last_name\":\"Costa\",\"address1\":\"1 Main St\","
        + "\"address2\":\"\",\"city\":\"Porto\",\"state\":\"PO\",\"zip\":\"4000\",\"gender\":\"f\",\"dob\":\"1990-05-17\","
        + "\"country\":\"PT\",\"marital_status\":\"3\",\"education\":\"4\",\"income\":\"3\",\"residence\":\"2\",\"employment\":\"1\","
        + "\"occupation\":\"5\",\"hispanic\":\"2\",\"children\":\"0\",\"child_dob\":null,\"ethnicity\":\"3\",\"pets\":[\"1\",\"6\"],"
        + "\"devices\":[\"3\"]}", sent.toString());

    // Back from the verify screen leads to the survey list, which loads asynchronously and must
    // end up holding two surveys.
    host.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    SurveyListFragment list = (SurveyListFragment) screen(host);
    Loop.until(() -> list.surveys.size() == 2);
  }

  @Test
  public void screensHoldContinueUntilAValidAnswer() {
    // On a fresh profile the gender continue stays disabled until an option is clicked.
    show(2);
    assertFalse(enabled(R.id.obroro_fragment_what_gender_continuebtn));
    host.findViewById(R.id.obroro_fragment_what_gender_male).performClick();
    assertTrue(enabled(R.id.obroro_fragment_what_gender_continuebtn));

    show(3);
    java.util.Calendar now = java.util.Calendar.getInstance();
    ((DateOfBirthFragment) screen(host)).updateDate(now.get(java.util.Calendar.YEAR) - 13, 0, 1);
    assertEquals("You should be atleast 14 years of age.", ShadowToast.getTextOfLatestToast());
    assertFalse(enabled(R.id.obroro_fragment_what_dob_continuebtn));

    show(4);
    // An unknown country name keeps continue disabled; a known one such as Spain enables it.
    type(R.id.fragment_country_input, "Atlantis");
    assertFalse(enabled(R.id.obroro_fragment_country_continuebtn));
    type(R.id.fragment_country_input, "Spain");
    assertTrue(enabled(R.id.obroro_fragment_country_continuebtn));

    show(10);
    assertFalse(enabled(R.id.obroro_fragment_primary_occupation_continuebtn));
    // With no answer picked, the occupation answer button shows the light text color.
    assertEquals(ContextCompat.getColor(host, R.color.light_text_color),
        ((Button) host.findViewById(R.id.obroro_fragment_primary_occupation_answerbtn)).getCurrentTextColor());

    show(18);
    // An address with nothing after the at sign must not enable continue.
    type(R.id.obroro_fragment_your_email_input, "nia.costa@");
    assertFalse(enabled(R.id.obroro_fragment_your_email_continuebtn));
  }

  @Test
  public void noneClearsTheOtherChoicesAndAChildNeedsABirthDate() {
    show(12);
    host.findViewById(R.id.checkbox_dog).performClick();
    host.findViewById(R.id.checkbox_none).performClick();
    assertFalse(((CheckBox) host.findViewById(R.id.checkbox_dog)).isChecked());
    // petIndices has one boolean per pet box, nine in all; after none is clicked only the last
    // entry is set, and the dog box is cleared.
    assertEquals("[false, false, false, false, false, false, false, false, true]", Arrays.toString(ApiClient.getProfile().petIndices));

    show(15);
    host.findViewById(R.id.checkbox_iphone).performClick();
    host.findViewById(R.id.checkbox_none).performClick();
    // devicesOwnIndex has four slots with -1 meaning unset; after none, only the last slot holds
    // 3, and the earlier iPhone choice no longer appears.
    assertEquals("[-1, -1, -1, 3]", Arrays.toString(ApiClient.getProfile().devicesOwnIndex));

    show(13);
    choose(R.id.obroro_fragment_how_children_answerbtn, 0);
    // Answer 0 asks for a child's birth date, so continue stays disabled, even after the screen is
    // shown again, until a date is set.
    assertFalse(enabled(R.id.obroro_fragment_how_children_continuebtn));
    show(13);
    assertFalse(enabled(R.id.obroro_fragment_how_children_continuebtn));
    ((ChildrenQuestionFragment) screen(host)).dateSetListener.onDateSet(null, 2020, 0, 2);
    assertTrue(enabled(R.id.obroro_fragment_how_children_continuebtn));
  }

  /**
   * Puts the email straight into the shared profile and shows the submit screen, which sends the
   * profile. The retry button becomes visible only after a failed answer, and the failure text is
   * returned.
   */
  private String submit(String email) {
    ApiClient.getProfile().email = email;
    show(19);
    Loop.until(() -> host.findViewById(R.id.obroro_fragment_process_answers_retrybtn).isShown());
    return ((TextView) host.findViewById(R.id.obroro_fragment_process_answers_failed)).getText().toString();
  }

  @Test
  public void submitRefusesATakenOrABadEmailAndGoesBackToIt() {
    // The server treats this email as taken; the retry button then reads Go back and leads back to
    // the email screen.
    assertEquals("A profile with this email already exists.", submit("ana@example.com"));
    assertEquals("Go back", ((Button) host.findViewById(R.id.obroro_fragment_process_answers_retrybtn)).getText());
    assertTrue(tap(R.id.obroro_fragment_process_answers_retrybtn) instanceof EmailFragment);

    // After going back, a second submit with an address the server refuses gives a different
    // message.
    assertEquals("The server did not accept this email address.", submit("nia@example.c"));
  }

  @Test
  public void profileIsCreatedForACallerWithoutAListener() {
    ApiClient.getProfile().email = "nia.costa@example.com";
    // Runs the task on the test thread with a null last argument, then idles the looper so
    // anything it posted to the main handler runs; the request must still be sent.
    new CreateProfileTask(ApiClient.getInstance(), "pub-3170", "wall-1", host, new Handler(Looper.getMainLooper()), null).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, server.sentTo("/v1/publisher/pub-3170/user-profile/4/wall-1/uid-new.json").size());
  }

  @Test
  public void verifyScreenResendsTheEmail() {
    // Reopens the host for uid-ana, whose verification path is counted below.
    host = open("uid-ana");
    ApiClient.getProfile().email = "ana@example.com";
    show(20);
    tap(R.id.resend_email);
    // The resend's answer arrives asynchronously and is shown in a dialog.
    Loop.until(() -> ShadowDialog.getLatestDialog() != null);
    assertEquals(1, server.sentTo("/v1/publisher/pub-3170/user-profile/4/wall-1/uid-ana/email/verification.json").size());
    assertEquals("Verification email sent successfully.",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
  }

  @Test
  public void resendAnsweredAfterLeavingTheVerifyScreenShowsNoDialog() throws Exception {
    host = open("uid-ana");
    ApiClient.getProfile().email = "ana@example.com";
    show(20);
    // The verify screen is left before the resend's answer is handled; the request must still go
    // out, but no dialog may open for the screen that is gone.
    SupportTest.tapAndLeave(host.findViewById(R.id.resend_email), () -> {
      host.onBackPressed();
      host.getSupportFragmentManager().executePendingTransactions();
    });
    assertEquals(1, server.sentTo("/v1/publisher/pub-3170/user-profile/4/wall-1/uid-ana/email/verification.json").size());
    assertNull(ShadowDialog.getLatestDialog());
  }
}
