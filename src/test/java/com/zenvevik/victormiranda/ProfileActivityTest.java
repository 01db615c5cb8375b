/*
 * Opens the profile from the drawer and checks the account id, name and country, the three totals
 * worked out from the account's lists, and the screen's title.
 */
package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selralin.myrewardapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.ServerTest;
import testing.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends ServerTest {

  @Test
  public void drawerOpensTheProfileWithTotalsFromTheAccountsLists() {
    HomeActivity home = AppStart.home("ana");
    home.navigationView.getMenu().performIdentifierAction(R.id.profile, 0);
    Intent opened = shadowOf(home).getNextStartedActivity();
    // The profile activity is built from the intent the drawer item started.
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();

    assertEquals("#MRAPP1", text(profile, R.id.user_info_btn));
    assertEquals("Ana Costa", text(profile, R.id.name));
    assertEquals("Portugal", text(profile, R.id.country));
    // One referral at 100; the paid payout of 2000 (the rejected one is left out); the completed 100 earned.
    assertEquals("100", text(profile, R.id.reffersearning));
    // The payout total is shortened for display, so 2000 shows as "2k".
    assertEquals("2k", text(profile, R.id.redeemed));
    assertEquals("100", text(profile, R.id.top_layout));
    assertEquals("Profile", profile.getSupportActionBar().getTitle());
  }

  /**
   * Reads a TextView's text from the profile activity by id.
   */
  private static String text(ProfileActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
