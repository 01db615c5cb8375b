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
import com.selralin.myrewardapp.R;

import p.g.e.i;
import p.g.e.j;

import rewards.ui.core.account.AccountClient;
import q1.i.c.k.h0.c0;
import q1.i.c.u.b;

/**
 * Shows incoming push messages and sends refreshed tokens to the server.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void a(b remoteMessage) {


        // Logging a null message throws here, before the notification is built.
        Log.e("message", (String) remoteMessage.k().get("message"));


        String title = (String) remoteMessage.k().get("title");
        String message = (String) remoteMessage.k().get("message");
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        j style = new j();
        style.c.add(i.c((message)));
        // Each message reuses id 1 under tag "21", so a new notification replaces the previous one
        // instead of stacking.
        String CHANNEL_ID = "21";
        // Notification channels only exist from Android O on; creating the same channel again is
        // harmless.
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

        i builder = new i(getApplicationContext(), CHANNEL_ID);
        builder.N.vibrate = new long[]{0, 100};
        builder.l = 2;
        builder.a(Color.BLUE, 3000, 3000);
        builder.a(true);
        builder.b(title);
        builder.N.when = System.currentTimeMillis();
        builder.N.icon = R.drawable.mtrl_ic_arrow_drop_down;
        builder.a(style);
        builder.a(BitmapFactory.decodeResource(getResources(), R.drawable.mtrl_ic_arrow_drop_down));
        builder.a(message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.I = CHANNEL_ID;
        }

        Notification nb = builder.a();

        notificationManager.notify(CHANNEL_ID, 1, nb);

    }

    @Override
    public void a(String token) {

        // A token that arrives before sign-in is not uploaded; HomeActivity.onStart sends it later
        // if it differs.
        if (FirebaseAuth.getInstance().f != null) {
            AccountClient apiClient = new AccountClient(getApplicationContext());
            apiClient.updateTask(((c0) FirebaseAuth.getInstance().f).c.a, "token", token);
        }

    }


}
