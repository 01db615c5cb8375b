/*
 * Drives the survey SDK's activities under Robolectric against the local replacement server. The
 * server is started before any activity and stopped in a finally block. For a new user, the code
 * answers profile screens in a loop until the email verification screen appears, prints the
 * profile body the server received, then resends the email and goes back. For a user who already
 * has a profile, it opens the surveys, the offer wall, the filters and support, then sends a
 * ticket and switches tabs. show settles the main looper, prints each screen, and clears its
 * dialogs and toasts so the next screen reports only its own.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.adscendmedia.sdk.ui.FiltersActivity;
import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.adscendmedia.sdk.ui.OffersActivity;
import com.adscendmedia.sdk.ui.SupportActivity;
import com.google.android.material.tabs.TabLayout;
import com.selralin.myrewardapp.R;
import java.util.Map;
import obroro.sdk.net.ApiClient;
import obroro.survey.profile.DateOfBirthFragment;
import obroro.survey.profile.SupportFragment;
import obroro.survey.profile.SurveyListFragment;
import obroro.survey.profile.VerifyEmailFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.ReplacementServer;

/**
 * The survey and offer-wall SDK's example (README, "Survey SDK example"), not a test: as a publisher app would, it
 * opens the SDK for a new user (uid-nia) and answers the survey profile to its end, then for a
 * user with a profile (uid-ana) opens the surveys, the offer wall with its filters, and support (a ticket, the FAQ,
 * the offer history), printing each screen's texts and controls and the completed offers that OfferWallWrapper
 * reports (the wall's toast).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartSurveys {
  private ReplacementServer server;
  /**
   * This map goes from a view's resource entry name to the text a user would type. answer fills
   * only EditTexts whose id is a key here.
   */
  private static final Map<String, String> TYPED = Map.of("fragment_country_input", "Portugal",
      "obroro_fragment_your_name_first", "Nia", "obroro_fragment_your_name_last", "Costa",
      "obroro_fragment_mailing_address_input_1", "1 Main St", "obroro_fragment_mailing_address_city", "Porto",
      "obroro_fragment_mailing_address_state", "PO", "obroro_fragment_mailing_zip_state", "4000",
      "obroro_fragment_your_email_input", "nia.costa@example.com");

  @Test
  public void start() throws Exception {
    server = ReplacementServer.start();
    try {
      MarketResearchActivity sdk = open(MarketResearchActivity.class, "uid-nia");
      // The loop ends only when VerifyEmailFragment is the fragment in the holder. Each pass
      // relies on answer moving the flow one screen forward.
      while (!(screen(sdk) instanceof VerifyEmailFragment)) {
        show("Profile screen " + sdk.current, sdk);
        answer(sdk);
      }
      // sentTo lists the requests the server got on that path, and get(0) prints the first one's
      // body.
      System.out.println("== Profile sent: " + server.sentTo("/v1/publisher/pub-3170/user-profile/4/wall-1/uid-nia.json").get(0).body);
      show("Verify email", sdk);
      sdk.findViewById(R.id.resend_email).performClick();
      show("Verify email, resent", sdk);
      sdk.onBackPressed();
      show("Surveys after the profile", sdk);

      show("Surveys of a user with a profile", open(MarketResearchActivity.class, "uid-ana"));
      OffersActivity wall = open(OffersActivity.class, "uid-ana");
      show("Offer wall", wall);
      // Robolectric records activity starts without launching them, so the started intent is read
      // back and its activity is built here.
      shadowOf(wall).clickMenuItem(R.id.action_sort);
      show("Filters", Robolectric.buildActivity(FiltersActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get());
      shadowOf(wall).clickMenuItem(R.id.action_support);
      SupportActivity support = Robolectric.buildActivity(SupportActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
      // Index 2 picks the third subject. settle lets callbacks posted by the selection run before
      // the fields are filled.
      support.<android.widget.Spinner>findViewById(R.id.fragment_support_subject_spinner).setSelection(2);
      settle();
      support.<EditText>findViewById(R.id.fragment_support_name_input).setText("Ana");
      support.<EditText>findViewById(R.id.fragment_support_email_input).setText("ana@example.com");
      support.<EditText>findViewById(R.id.fragment_support_message_input).setText("When is my payout?");
      support.findViewById(R.id.fragment_support_send_btn).performClick();
      show("Support, ticket sent", support);
      // Tabs 1 and 2 are visited, and tab 0 holds the ticket form already shown.
      for (int tab = 1; tab < 3; tab++) {
        support.<TabLayout>findViewById(R.id.activity_support_tablayout).getTabAt(tab).select();
        show(tab == 1 ? "FAQ" : "Offer history", support);
      }
    } finally {
      server.stop();
    }
  }

  /**
   * The intent carries the publisher, wall and user extras the SDK reads, and setup() takes the
   * activity through create, start and resume.
   */
  private static <T extends Activity> T open(Class<T> screen, String user) {
    return Robolectric.buildActivity(screen, new Intent().putExtra(MarketResearchActivity.PUBLISHER_ID, "pub-3170")
        .putExtra(MarketResearchActivity.ADWALL_ID, "wall-1").putExtra(MarketResearchActivity.USER_ID, user)).setup().get();
  }

  /**
   * This returns whatever fragment occupies the holder, or null if none does.
   */
  private static Fragment screen(MarketResearchActivity sdk) {
    return sdk.getSupportFragmentManager().findFragmentById(R.id.obroro_activity_market_research_frag_holder);
  }

  /** Answers the profile screen showing as a user would (first choice, the typed texts above), then goes on. */
  private void answer(MarketResearchActivity sdk) throws Exception {
    // The date dialog is skipped by calling its listener directly. Its month is zero-based, so 4
    // means May.
    if (screen(sdk) instanceof DateOfBirthFragment) {
      ((DateOfBirthFragment) screen(sdk)).dateSetListener.onDateSet(null, 1990, 4, 17);
    }
    View next = null;
    boolean chosen = false;
    for (View view : all(screen(sdk).getView(), new java.util.ArrayList<>())) {
      // Only ids above 0xffff are looked up by name, and the rest get an empty string. An empty id
      // still passes the CompoundButton test below.
      String id = view.getId() > 0xffff ? view.getResources().getResourceEntryName(view.getId()) : "";
      // Only the first matching compound button is clicked. An id such as gender_female is also
      // skipped, because it too matches ".*male".
      if (view instanceof android.widget.CompoundButton && !chosen && !id.matches(".*(male|_none|iphone)")) {
        chosen = true;
        view.performClick();
      } else if (view instanceof EditText && TYPED.containsKey(id)) {
        ((EditText) view).setText(TYPED.get(id));
      } else if (id.endsWith("answerbtn")) {
        view.performClick();
        Intent picker = shadowOf(sdk).getNextStartedActivityForResult().intent;
        shadowOf(sdk).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_answer", 0));
      } else if (id.matches(".*(continuebtn|nextbtn)")) {
        next = view;
      }
    }
    // A screen without a continue or next button leaves next null, and this call then throws.
    next.performClick();
    settle();
  }

  /**
   * Views are added in pre-order into the list passed in, which is the same list returned.
   */
  private static java.util.List<View> all(View view, java.util.List<View> found) {
    found.add(view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      all(((ViewGroup) view).getChildAt(i), found);
    }
    return found;
  }

  /**
   * This idles the main looper a fixed 40 times with 25 ms sleeps, about one second, regardless of
   * server traffic.
   */
  private void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
  }

  private void show(String title, Activity activity) throws Exception {
    settle();
    View decor = activity.getWindow().getDecorView();
    // The tall exact 1080 by 4000 size lets long content be laid out and printed in full.
    StartApp.layout(decor, 1080, 4000, View.MeasureSpec.EXACTLY);
    System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ", " + activity.getTitle() + ")");
    StartApp.print(decor, "  ");
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        StartApp.layout(dialog.getWindow().getDecorView(), 1080, 2000, View.MeasureSpec.AT_MOST);
        System.out.println("  dialog:");
        StartApp.print(dialog.getWindow().getDecorView(), "    ");
        // Dismissing each printed dialog keeps it out of later screens' output.
        dialog.dismiss();
      }
    }
    if (ShadowToast.shownToastCount() > 0) {
      System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }
    // Only the latest toast is printed. The reset lets the next show report only toasts raised
    // after this one.
    ShadowToast.reset();
  }
}
