/*
 * Checks that the drawer's earnings item opens a screen that lists the account's records from the
 * server's reply, one row with its fields in a fixed order, under the title "Earning History".
 */
package com.zenvevik.victormiranda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rewards.ui.adapter.Rows;
import testing.ServerTest;
import testing.AppStart;

@RunWith(RobolectricTestRunner.class)
public class EarningHistoryTest extends ServerTest {

  @Test
  public void drawerOpensTheAccountsHistory() {
    HomeActivity home = AppStart.home("ana");
    home.navigationView.getMenu().performIdentifierAction(R.id.earings, 0);
    // The home screen only records the intent it starts, so the test builds the earnings activity
    // from that intent itself.
    EarningHistory history = Robolectric.buildActivity(EarningHistory.class, shadowOf(home).getNextStartedActivity()).setup().get();
    // Runs the main looper's queued work so the list is filled before its count is read.
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView rows = history.findViewById(R.id.historyitem);
    assertEquals(1, rows.getAdapter().getItemCount());
    // The first row's texts are compared in order: id, type, date, amount and status.
    assertArrayEquals(new String[] {"#1", "Referral", "2026-11-01", "100", "Completed"}, Rows.record(rows, 0));
    assertEquals("Earning History", history.getSupportActionBar().getTitle());
  }
}
