/*
 * Checks the push service. A data message with a title and a message becomes a notification on
 * channel "21" with id 1, and a new token is posted to updatetask.php with the signed-in user's
 * uid. The user is signed in first so the token update has a uid, and signed out at the end.
 */
package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.ReplacementServer;
import testing.ServerTest;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends ServerTest {

  @Test
  public void aDataMessageIsShownAndANewTokenIsSentToTheServer() {
    MainActivityTest.signIn("mei");
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    RemoteMessage message = new RemoteMessage.Builder("1234@fcm.googleapis.com").setMessageId("m-1")
        .addData("title", "Bonus").addData("message", "You earned 50 points").build();
    // The RECEIVE action is what makes handleIntent treat the intent as a delivered message.
    service.handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"));

    NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    // The notification is looked up by tag "21" and id 1.
    Notification shown = shadowOf(manager).getNotification("21", 1);
    assertEquals("Bonus", shadowOf(shown).getContentTitle().toString());
    assertEquals("You earned 50 points", shadowOf(shown).getContentText().toString());
    assertEquals("21", shown.getChannelId());

    // A NEW_TOKEN intent carrying a token extra takes the service's new-token path, and the update
    // is sent off asynchronously.
    service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-mei-2"));
    Loop.until(() -> server.sentTo("/app/v1/updatetask.php").size() == 1);
    ReplacementServer.Request sent = server.sentTo("/app/v1/updatetask.php").get(0);
    assertEquals("token", sent.param("field"));
    assertEquals("token-mei-2", sent.param("value"));
    assertEquals("uid-mei", sent.param("uid"));
    // Signs out so that the user does not carry over into the next test.
    FirebaseAuth.getInstance().signOut();
  }
}
