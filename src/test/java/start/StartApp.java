package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selralin.myrewardapp.R;
import com.zenvevik.victormiranda.HomeActivity;
import com.zenvevik.victormiranda.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import server.ReplacementServer;

/**
 * The program's start (README, "Start"), not a test: it starts the replacement server, launches MainActivity under
 * Robolectric, signs in through the Google sign-in stand-in with the account given on the command line
 * (-Daccount=ID, optionally -Daccount.name=... -Daccount.email=...), follows the screens the app opens (home, the
 * three pages of its Offers tab, the VeldaVex offer wall with its click history, its four tabs, the drawer, Profile,
 * Earning History) and prints what each shows: its visible texts and controls and
 * the dialogs showing. A screenshot of each screen goes to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
  private final File screens = new File("target/screens");
  private ReplacementServer server;
  private int shots;

  @Test
  public void start() throws Exception {
    screens.mkdirs();
    for (File old : screens.listFiles()) {
      old.delete();
    }
    // The native graphics look their Java classes up once, on first use: here, on the main thread, before the
    // image loader decodes on its own threads.
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    server = ReplacementServer.start();
    try {
      run(System.getProperty("account", "ana"));
    } finally {
      server.stop();
    }
  }

  private void run(String id) throws Exception {
    String name = id, email = id + "@mail.example";
    for (JsonElement seeded : server.data.getAsJsonArray("accounts")) {
      JsonObject account = seeded.getAsJsonObject();
      if (account.get("uid").getAsString().equals("uid-" + id)) {
        name = account.get("name").getAsString();
        email = account.get("email").getAsString();
      }
    }
    name = System.getProperty("account.name", name);
    email = System.getProperty("account.email", email);
    FirebaseAuth.getInstance().signOut();

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    show("Login", main);
    System.out.println("-> presses \"" + main.getString(R.string.google_sign_in) + "\"");
    ((ViewGroup) main.findViewById(R.id.loginlayout)).getChildAt(1).performClick();
    ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
    shadowOf(main).getNextStartedActivity(); // the same start, as the app's list has it
    System.out.println("== Google sign-in (stand-in " + signIn.intent.getComponent().getShortClassName()
        + "): picks Google account " + id + " (" + name + ", " + email + ")");
    shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, SignInHubActivity.result(id, email, name, ""));

    Activity home = next();
    if (home == null) {
      show("Login, after signing in", main);
      return;
    }
    show("Home", home);
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        System.out.println("-> closes the " + dialog.getClass().getSimpleName());
        dialog.cancel();
      }
    }
    TabLayout pages = ((HomeActivity) home).fragmentTab1.getView().findViewById(R.id.tabLayout);
    for (int page : new int[] {1, 2, 0}) {
      TabLayout.Tab tab = pages.getTabAt(page);
      System.out.println("-> taps the Offers page \"" + tab.getText() + "\"");
      pages.selectTab(tab);
      show("Home, Offers page " + tab.getText(), home);
      if (page == 1) {
        View button = home.findViewById(R.id.veldavexgames);
        System.out.println("-> presses \"" + ((TextView) button).getText() + "\"");
        button.performClick();
        Activity wall = next();
        show("VeldaVex offer wall", wall);
        System.out.println("-> taps \"Click history\"");
        withText(wall.getWindow().getDecorView(), "Click history").performClick();
        show("VeldaVex offer wall, click history", wall);
        wall.finish();
      }
    }
    BottomNavigationView tabs = home.findViewById(R.id.bottombar);
    for (int tab : new int[] {R.id.invite, R.id.wallet, R.id.leaderboard}) {
      System.out.println("-> taps the tab \"" + tabs.getMenu().findItem(tab).getTitle() + "\"");
      tabs.setSelectedItemId(tab);
      show("Home, tab " + tabs.getMenu().findItem(tab).getTitle(), home);
    }
    DrawerLayout drawer = home.findViewById(R.id.drawerlayout);
    NavigationView menu = home.findViewById(R.id.nav_view);
    for (int item : new int[] {R.id.profile, R.id.earings}) {
      System.out.println("-> opens the drawer");
      drawer.openDrawer(GravityCompat.START, false); // the menu button's animated open never ends here
      if (item == R.id.profile) {
        show("Home, drawer", home);
      }
      String title = menu.getMenu().findItem(item).getTitle().toString();
      System.out.println("-> picks \"" + title + "\"");
      menu.getMenu().performIdentifierAction(item, 0);
      Activity screen = next();
      if (screen != null) {
        show(title, screen);
        screen.finish();
      }
    }
  }

  /** The screen the app starts next (after its server replies come in), set up, or null when it starts none. */
  private Activity next() throws Exception {
    settle();
    Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (intent == null || intent.getComponent() == null) {
      return null;
    }
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Runs the main looper until the server has had no request for a while (replies posted there are in). */
  private void settle() throws InterruptedException {
    int seen = -1;
    long quietSince = 0, end = System.currentTimeMillis() + 15_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      long now = System.currentTimeMillis();
      if (server.requests.size() != seen) {
        seen = server.requests.size();
        quietSince = now;
      } else if (now - quietSince > 800) {
        return;
      }
      Thread.sleep(20);
    }
  }

  /** Prints the screen's visible texts and controls and its showing dialogs, and saves its screenshot. */
  private void show(String title, Activity activity) throws Exception {
    settle();
    View decor = activity.getWindow().getDecorView();
    int width = decor.getResources().getDisplayMetrics().widthPixels;
    int height = decor.getResources().getDisplayMetrics().heightPixels;
    Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(shot);
    layout(decor, width, height, View.MeasureSpec.EXACTLY);
    decor.draw(canvas);
    File file = new File(screens, String.format("%02d-%s.png", ++shots, title.toLowerCase().replaceAll("\\W+", "-")));
    System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + "), screenshot " + file);
    print(decor, "  ");
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":");
        canvas.drawColor(0x99000000);
        View window = dialog.getWindow().getDecorView();
        layout(window, width, height, View.MeasureSpec.AT_MOST);
        canvas.save();
        canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
        window.draw(canvas);
        canvas.restore();
        print(window, "    ");
      }
    }
    try (OutputStream out = new FileOutputStream(file)) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  static void layout(View view, int width, int height, int mode) {
    view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
  }

  /** The view that shows the text, or null. */
  private static View withText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = withText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** One line per visible text or control: its type, id and text (an empty field's hint). */
  static void print(View view, String indent) {
    if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
      return;
    }
    String text = null;
    if (view instanceof TextView) {
      CharSequence shown = ((TextView) view).getText();
      if (shown.length() == 0 && view instanceof EditText) {
        shown = "hint: " + ((TextView) view).getHint();
      }
      text = shown.length() > 0 ? " \"" + shown.toString().replace("\n", "\\n") + "\"" : null;
    }
    if (text != null || view.isClickable()) {
      String id = "";
      if (view.getId() > 0) {
        try {
          id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
          id = "";
        }
      }
      System.out.println(indent + view.getClass().getSimpleName() + id + (text == null ? "" : text)
          + (view.isClickable() ? " [control]" : ""));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent);
      }
    }
  }
}
