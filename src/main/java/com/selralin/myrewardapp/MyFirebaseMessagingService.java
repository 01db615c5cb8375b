/*
 * Receives push messages and turns each into a device notification, and keeps the signed-in user's
 * push token stored in the account backend. onMessageReceived reads "title" and "message" from the
 * data payload and passes them to showSmallNotification. That method registers the high-importance
 * channel on Android O and later, then builds and posts the notification under a fixed tag and id.
 * onNewToken writes a refreshed token to the account's "token" field only while FirebaseAuth has a
 * current user.
 */
package com.selralin.myrewardapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import rewards.ui.core.account.AccountClient;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("message", String.valueOf(remoteMessage.getData().get("message")));
        // Only the data map is read, so a key that is absent reaches the notification as a null
        // title or text; the same drawable serves as large icon here and small icon in the
        // builder.
        showSmallNotification(R.drawable.logo, remoteMessage.getData().get("title"),remoteMessage.getData().get("message"));
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // A token issued while nobody is signed in is not sent anywhere from this method.
        if (FirebaseAuth.getInstance().getCurrentUser() != null){
            AccountClient apiController = new AccountClient(getApplicationContext());
            apiController.updateTask(FirebaseAuth.getInstance().getCurrentUser().getUid(),"token",s);
        }
    }

    private void showSmallNotification(int image,String title,String text) {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id also serves as the notification tag in notify below, so both must stay in
        // step.
        final String CHANNEL_ID = "21";
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            // Runs on every message; the platform accepts re-creating a channel with an existing
            // id, so repeated calls are harmless.
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setVibrate(new long[]{0, 100})
                .setPriority(Notification.PRIORITY_MAX)
                .setLights(Color.BLUE, 3000, 3000)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo)
                .setStyle(inboxStyle).setLargeIcon(BitmapFactory.decodeResource(getResources(), image))
                .setContentText(text);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notification.setChannelId(CHANNEL_ID);
        }

        // The tag "21" and id 1 never change, so each new message replaces the previous
        // notification rather than adding another.
        mNotifyMgr.notify(CHANNEL_ID, 1, notification.build());

    }
}
