package rewards.ui.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shows an adapter's rows as the app's screens do: in a RecyclerView on an activity with the app's theme. */
public final class Rows {
  private Rows() {}

  public static AppCompatActivity activity() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    controller.get().setTheme(R.style.AppTheme);
    return controller.setup().get();
  }

  public static RecyclerView show(AppCompatActivity activity, RecyclerView.Adapter adapter) {
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    shadowOf(Looper.getMainLooper()).idle();
    return list;
  }

  /** The texts of a payout or history row: id, name, date, amount and status. */
  public static String[] record(RecyclerView list, int row) {
    int[] ids = {R.id.id, R.id.name, R.id.date, R.id.up, R.id.status};
    String[] texts = new String[ids.length];
    for (int i = 0; i < ids.length; i++) {
      texts[i] = text(list, row, ids[i]).getText().toString();
    }
    return texts;
  }

  public static TextView text(RecyclerView list, int row, int id) {
    return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
  }
}
