/*
 * Fills the shared earnings history with three entries, one per status code, shows them through
 * HistoryAdapter2 in a RecyclerView on a themed activity, and checks each row's five texts. The
 * adapter is given only the activity, so its rows come from AppState.history, which must be filled
 * before the list is laid out.
 */
package rewards.ui.adapter;

import static org.junit.Assert.assertArrayEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.model.info.AppState;
import ads.model.info.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapter2Test {

  @Test
  public void rowsShowEarningsWithTheirStatus() {
    // As AccountClient fills them from the server's "history"; here 1 is completed and 2 pending.
    AppState.history.clear();
    AppState.history.add(entry(42, 1, "Daily Check-In", "2024-03-01", 50));
    AppState.history.add(entry(43, 2, "Offer", "2024-03-02", 300));
    // Status 3 is the third case, which the row shows as Rejected.
    AppState.history.add(entry(44, 3, "Survey", "2024-03-03", 120));
    AppCompatActivity activity = Rows.activity();
    RecyclerView list = Rows.show(activity, new HistoryAdapter2(activity));

    // The id is shown with a leading '#', and the points as a plain number with no unit.
    assertArrayEquals(new String[] {"#42", "Daily Check-In", "2024-03-01", "50", "Completed"}, Rows.record(list, 0));
    assertArrayEquals(new String[] {"#43", "Offer", "2024-03-02", "300", "Pending"}, Rows.record(list, 1));
    assertArrayEquals(new String[] {"#44", "Survey", "2024-03-03", "120", "Rejected"}, Rows.record(list, 2));
  }

  /**
   * Builds one history entry in the DeviceInfo fields the row reads: timeout holds the id, flags
   * the status, title the type, description the date and count the points.
   */
  private static DeviceInfo entry(int id, int status, String type, String date, int points) {
    DeviceInfo entry = new DeviceInfo();
    entry.timeout = id;
    entry.flags = status;
    entry.title = type;
    entry.description = date;
    entry.count = points;
    return entry;
  }
}
