/*
 * Robolectric tests of MyReferralsFragment, shown on its own in a bare activity after
 * AppState.referrals is filled. One test checks the count, the earnings and the rows for two
 * referrals; the other checks the empty-state view when there are none. The @Before method clears
 * the static list so entries never carry over from one test to the next.
 */
package app.ui.refer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.model.info.AppState;
import ads.model.info.LabelPair;
import rewards.ui.adapter.Rows;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class MyReferralsFragmentTest {

  @Before
  public void noReferrals() {
    AppState.referrals.clear();
  }

  @Test
  public void listsReferralsWithCountAndEarnings() {
    // As AccountClient fills them from the server's "referslist".
    AppState.referrals.add(friend("Bo Chen", ""));
    AppState.referrals.add(friend("Cy Diaz", "https://pictures.example/cy.png"));
    View page = show();

    assertEquals(View.GONE, page.findViewById(R.id.notfound).getVisibility());
    assertEquals("2", ((TextView) page.findViewById(R.id.refferscount)).getText().toString());
    // Earnings are 100 per referral, so two referrals give 200.
    assertEquals("200", ((TextView) page.findViewById(R.id.reffersearning)).getText().toString());
    RecyclerView list = page.findViewById(R.id.referlistitem);
    assertEquals("Bo Chen", Rows.text(list, 0, R.id.name).getText().toString());
    assertEquals("Cy Diaz", Rows.text(list, 1, R.id.name).getText().toString());
    // Without a picture the row shows the bundled one.
    ImageView picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile);
    // The test polls rather than checking at once, because the picture may be set asynchronously
    // after the row is bound.
    Loop.until(() -> picture.getDrawable() != null);
  }

  @Test
  public void withoutReferralsSaysSo() {
    View page = show();
    assertEquals(View.VISIBLE, page.findViewById(R.id.notfound).getVisibility());
  }

  private static View show() {
    AppCompatActivity activity = Rows.activity();
    MyReferralsFragment page = MyReferralsFragment.newInstance();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    // Idling the main looper lets the RecyclerView lay out its rows before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    return page.getView();
  }

  private static LabelPair friend(String name, String picture) {
    LabelPair friend = new LabelPair();
    // text holds the shown name and hint the picture address; an empty hint stands for a referral
    // without a picture.
    friend.text = name;
    friend.hint = picture;
    return friend;
  }
}
