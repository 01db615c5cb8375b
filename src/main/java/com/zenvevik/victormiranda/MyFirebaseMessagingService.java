/*
 * Turns each incoming push message into a system notification built from its "title" and "message"
 * data values, on channel "21", which it creates on Android O and later. Each notification is
 * posted under the same tag and id, so a new push replaces the previous one. onNewToken sends a
 * refreshed token to the server, but only while a Firebase user is signed in.
 */
package com.zenvevik.victormiranda;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selralin.myrewardapp.R;

import androidx.core.app.NotificationCompat;

import rewards.ui.core.account.AccountClient;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // A missing message is logged as "null", so a push without one still shows its notification.
        Log.e("message", String.valueOf(remoteMessage.getData().get("message")));


        // Either value is null when the data payload lacks that key. The notification is still
        // built, with an empty title or text.
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("message");
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.addLine(message);
        String CHANNEL_ID = "21";
        // Runs on every message. Creating a channel whose id already exists does not add a second
        // one; the existing channel keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        // Pattern: wait 0 ms, then vibrate for 100 ms.
        builder.setVibrate(new long[]{0, 100});
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The blue light stays on for 3000 ms and off for 3000 ms, repeating.
        builder.setLights(Color.BLUE, 3000, 3000);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.mtrl_ic_arrow_drop_down);
        builder.setStyle(style);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.mtrl_ic_arrow_drop_down));
        builder.setContentText(message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        Notification nb = builder.build();

        // Tag "21" with id 1 is the same pair every time, so each push overwrites the one already
        // shown rather than stacking.
        notificationManager.notify(CHANNEL_ID, 1, nb);

    }

    @Override
    public void onNewToken(String token) {

        // With nobody signed in, the new token is not sent. HomeActivity.onStart later compares
        // the current token with AppState.token and sends it if it differs.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            AccountClient apiClient = new AccountClient(getApplicationContext());
            apiClient.updateTask(FirebaseAuth.getInstance().getCurrentUser().getUid(), "token", token);
        }

    }


}
