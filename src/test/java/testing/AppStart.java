package testing;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.zenvevik.victormiranda.HomeActivity;
import com.zenvevik.victormiranda.MainActivity;
import com.zenvevik.victormiranda.MainActivityTest;

import org.robolectric.Robolectric;

/** Starts the app from its launcher as a returning user, through to the home screen it opens. */
public final class AppStart {
  private AppStart() {}

  /** The Google account id (e.g. "ana" for the seeded uid-ana) is already signed in, as after an earlier run. */
  public static HomeActivity home(String googleId) {
    FirebaseAuth.getInstance().signOut();
    MainActivityTest.signIn(googleId);
    Robolectric.buildActivity(MainActivity.class).setup();
    Intent home = MainActivityTest.nextScreen();
    return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
  }
}
