package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import ads.model.info.AppState;
import ads.model.info.DeviceInfo;
import ads.model.info.LabelPair;
import ads.model.info.MediaAttributes;
import com.selralin.myrewardapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

  @Test
  public void showsTheAccountAndTotalsFromItsLists() {
    AppState.accountId = 7;
    AppState.name = "Ana Costa";
    AppState.email = "ana@mail.example";
    AppState.country = "Portugal";
    AppState.referrals.clear();
    for (int i = 0; i < 12; i++) {
      AppState.referrals.add(new LabelPair());
    }
    // Payouts as AccountClient fills them: height = status (2 paid), width = points.
    AppState.payouts.clear();
    AppState.payouts.add(payout(2, 2000));
    AppState.payouts.add(payout(2, 1500));
    AppState.payouts.add(payout(1, 700));
    AppState.payouts.add(payout(3, 900));
    // History: flags = status (1 completed), count = points.
    AppState.history.clear();
    AppState.history.add(entry(1, 900));
    AppState.history.add(entry(2, 5000));
    AppState.history.add(entry(1, 100));

    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

    assertEquals("#MRAPP7", text(profile, R.id.user_info_btn));
    assertEquals("Ana Costa", text(profile, R.id.name));
    assertEquals("Portugal", text(profile, R.id.country));
    assertEquals("1.2k", text(profile, R.id.reffersearning));
    assertEquals("3.5k", text(profile, R.id.redeemed));
    assertEquals("1k", text(profile, R.id.top_layout));
    assertEquals("Profile", profile.getSupportActionBar().getTitle());
  }

  private static MediaAttributes payout(int status, int points) {
    MediaAttributes payout = new MediaAttributes();
    payout.height = status;
    payout.width = points;
    return payout;
  }

  private static DeviceInfo entry(int status, int points) {
    DeviceInfo entry = new DeviceInfo();
    entry.flags = status;
    entry.count = points;
    return entry;
  }

  private static String text(ProfileActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
