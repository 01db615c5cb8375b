/*
 * Fills the shared leaderboard with five users and checks each row. A row shows a 1-based rank,
 * the label, and the level in short form: 2,500,000 reads 2.5m, 15,000 reads 15k, 1,500 reads
 * 1.5k, 1,000 reads 1k, and 999 stays whole.
 */
package rewards.ui.adapter;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.model.info.AppState;
import ads.model.info.RatingLabel;

@RunWith(RobolectricTestRunner.class)
public class TopAdapterTest {

  @Test
  public void rowsRankTheLeaderboardWithShortPoints() {
    int[] points = {2500000, 15000, 1500, 1000, 999};
    String[] shown = {"2.5m", "15k", "1.5k", "1k", "999"};
    // As AccountClient fills it from the server's "leadbord".
    AppState.leaderboard.clear();
    // The leaderboard is static app state and is cleared first, so leftovers from another test
    // cannot shift the ranks.
    for (int i = 0; i < points.length; i++) {
      RatingLabel user = new RatingLabel();
      user.label = "User " + i;
      user.hintText = "";
      // The points go in level, which is what the coins column formats.
      user.level = points[i];
      AppState.leaderboard.add(user);
    }
    AppCompatActivity activity = Rows.activity();
    RecyclerView list = Rows.show(activity, new TopAdapter(activity));

    for (int i = 0; i < points.length; i++) {
      // Rank is the position plus one, so row 0 shows 1.
      assertEquals(String.valueOf(i + 1), Rows.text(list, i, R.id.id).getText().toString());
      assertEquals("User " + i, Rows.text(list, i, R.id.name).getText().toString());
      assertEquals(shown[i], Rows.text(list, i, R.id.coins).getText().toString());
    }
  }
}
