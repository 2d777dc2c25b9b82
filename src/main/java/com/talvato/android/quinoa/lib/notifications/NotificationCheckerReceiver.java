/*
 * Loads the stored notification from QuinoaNotificationManager and records this run under TAG with
 * ScheduledServiceManager. If QuinoaNotificationValidator accepts the notification, it posts it to
 * the system tray, broadcasts NOTIFICATION_SENT and records a sent event. The posted notification
 * carries two broadcast PendingIntents: a tap goes to ClickNotificationReceiver with the id and
 * survey URL, and a dismissal goes to CancelNotificationReceiver with the id. Those receivers read
 * the extra keys declared here.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.Tracer;

public class NotificationCheckerReceiver extends BaseNotificationReceiver {
    /**
     * Used for identifying this class by tracers and loggers
     */
    public static final String TAG = "NotificationCheckerReceiver";
    /**
     * These extra keys are shared with ClickNotificationReceiver, which reads both of them back
     * from its intent.
     */
    public static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    public static final String EXTRA_SURVEY_URL = "extra_survey_url";

    private static final Tracer TRACER = new Tracer("NotificationCheckerReceiver");

    /**
     * Constructor which calls the base class constructor
     */
    public NotificationCheckerReceiver() {
        super("NotificationCheckerReceiver");
    }

    @Override
    public void receive(Context context, Intent intent) {
        TRACER.trace("Checking for notification");

        QuinoaContext quinoaContext = new QuinoaContext(context);
        QuinoaNotificationManager quinoaNotificationManager = new QuinoaNotificationManager(quinoaContext);
        QuinoaNotification notification = quinoaNotificationManager.loadNotification();
        QuinoaNotificationValidator notificationValidator = new QuinoaNotificationValidator(notification);
        // The run time is saved before validation, so a run that finds no valid notification still
        // counts as executed.
        getScheduledServiceManager(quinoaContext).saveLastExecutionTime(TAG);

        if (notificationValidator.isValid()) {
            TRACER.trace("Sending notification");
            showNotification(quinoaContext, notification);

            notifyClients(context, "com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_SENT");
            // The sent event is recorded only after the notification has been posted.
            saveAndLogEventAction(quinoaContext, notification.getId(), QuinoaNotificationEvent.ACTION_SENT);
        }
    }

    /**
     * A fixed id means each new notification replaces the one already shown rather than adding
     * another.
     */
    private static final int NOTIFICATION_ID = 999;

    private void showNotification(QuinoaContext quinoaContext, QuinoaNotification notification) {
        NotificationCompat.Builder noteBuilder = quinoaContext.createNotificationBuilder();
        // Uses the host app's own icon from its ApplicationInfo.
        noteBuilder.setSmallIcon(quinoaContext.getApplicationInfo().icon);
        noteBuilder.setTicker(notification.getTicker());
        noteBuilder.setContentTitle(notification.getTitle());
        noteBuilder.setContentText(notification.getText());
        // Auto-cancel removes the notification from the tray when it is tapped.
        noteBuilder.setAutoCancel(true);
        noteBuilder.setDefaults(Notification.DEFAULT_ALL);

        Intent contentIntent = new Intent(quinoaContext.getContext(), ClickNotificationReceiver.class)
                .putExtra(EXTRA_NOTIFICATION_ID, notification.getId())
                .putExtra(EXTRA_SURVEY_URL, notification.getUrl());
        // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of any earlier pending
        // intent for this receiver. A tap on an older notification therefore carries the latest id
        // and url.
        PendingIntent pendingContentIntent = PendingIntent.getBroadcast(quinoaContext.getContext(), 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        noteBuilder.setContentIntent(pendingContentIntent);

        Intent deletedSurvey = new Intent(quinoaContext.getContext(), CancelNotificationReceiver.class)
                .putExtra(EXTRA_NOTIFICATION_ID, notification.getId());
        // This targets a different component than the content intent, so the two PendingIntents
        // stay distinct even though both use request code 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(quinoaContext.getContext(), 0, deletedSurvey, PendingIntent.FLAG_UPDATE_CURRENT);
        noteBuilder.setDeleteIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) quinoaContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, noteBuilder.build());
    }

    /**
     * Only here for testing, we don't want to execute this method during tests
     */
    protected ScheduledServiceManager getScheduledServiceManager(QuinoaContext quinoaContext) {
        return new ScheduledServiceManager(quinoaContext);
    }
}
