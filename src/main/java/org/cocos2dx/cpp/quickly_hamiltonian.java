/*
 * Turns the reminder broadcast into a notification: onReceive ignores intents with any other
 * action, then posts one titled with app_name and carrying the reminder string.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import jin.bubble.shooter.dragon.pop.R;

/**
 * Posts the reminder that Game sets with the AlarmManager, on the channel Game makes (id app_name).
 * A tap opens the launcher.
 */
public class quickly_hamiltonian extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant makes a null action fail the check instead of throwing.
        if (!(Config.PACKAGE_NAME + "_NOTIFICATION_MESSAGE").equals(intent.getAction())) {
            return;
        }
        String channel = context.getString(com.bytedance.R.string.app_name);
        // Android 12 and later reject a PendingIntent that does not state its mutability, hence
        // FLAG_IMMUTABLE.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, audio_triangulation.class), PendingIntent.FLAG_IMMUTABLE);
        // Channels exist from Android O on; older versions get a builder without a channel id.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channel) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(channel)
                .setContentText(context.getString(R.string.reminder))
                .setContentIntent(open)
                .setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }
}
