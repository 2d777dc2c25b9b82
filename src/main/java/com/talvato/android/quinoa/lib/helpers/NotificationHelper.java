package com.talvato.android.quinoa.lib.helpers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Sends custom notifications
 */
public class NotificationHelper {

    /**
     * Show a notification without a content intent
     */
    public static void showNotification(QuinoaContext quinoaContext, int notificationId, String title, String summary, boolean showProgressBar) {
        showNotification(quinoaContext, notificationId, title, summary, showProgressBar, null);
    }

    /**
     * Show a notification with given content intent
     *
     * @param pendingIntent   The custom intent to run when notification is clicked
     */
    public static void showNotification(QuinoaContext quinoaContext, int notificationId, String title, String summary, boolean showProgressBar, PendingIntent pendingIntent) {

        // The builder comes from QuinoaContext rather than being created here.
        NotificationCompat.Builder builder = quinoaContext.createNotificationBuilder();

        // Use the app's icon
        builder.setSmallIcon(quinoaContext.getApplicationInfo().icon);

        // Set title and body texts
        builder.setContentTitle(title);
        builder.setContentText(summary);

        // The notification is dismissed when tapped.
        builder.setAutoCancel(true);
        // Enables the default sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL);

        if (showProgressBar) {
            // A max and progress of 0 with indeterminate set shows a moving bar with no fixed
            // value.
            builder.setProgress(0, 0, true);
        }
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // High priority so the notification can be shown as heads-up
        builder.setPriority(Notification.PRIORITY_HIGH);

        NotificationManager notificationManager = (NotificationManager) quinoaContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already shown updates that notification instead of adding a
        // second one.
        notificationManager.notify(notificationId, builder.build());
    }
}
