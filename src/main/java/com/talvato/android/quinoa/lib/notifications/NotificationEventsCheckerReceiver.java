/*
 * Reads every pending notification event from QuinoaNotificationEventsManager and schedules one
 * GCM one-off task per event to run NotificationEventUploaderService. Each task passes the event's
 * id, action and timestamp as extras under that service's keys. Events are not removed here; the
 * uploader removes each one only after a successful request. The receiver also records its own run
 * time under TAG.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.GcmNetworkManagerHelper;

import java.util.HashSet;

public class NotificationEventsCheckerReceiver extends BaseReceiver {
    /**
     * Used for identifying this class by tracers and loggers
     */
    public static final String TAG = "NotificationEventsCheckerReceiver";

    private static final Tracer TRACER = new Tracer("NotificationEventsCheckerReceiver");

    /**
     * Constructor which calls the base class constructor
     */
    public NotificationEventsCheckerReceiver() {
        super("NotificationEventsCheckerReceiver");
    }

    @Override
    public void receive(Context context, Intent intent) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        QuinoaNotificationEventsManager notificationEventsManager = new QuinoaNotificationEventsManager(quinoaContext);

        HashSet<QuinoaNotificationEvent> allNotificationEvents = notificationEventsManager.getAllNotificationEvents();
        // An empty store logs 0 and schedules nothing.
        TRACER.trace("Check for notification events and found : " + allNotificationEvents.size());

        ScheduledServiceManager serviceManager = getScheduledServiceManager(quinoaContext);
        serviceManager.saveLastExecutionTime(TAG);

        GcmNetworkManager gcmNetworkManager = getGcmNetworkManager(quinoaContext);
        for (QuinoaNotificationEvent notificationEvent : allNotificationEvents) {
            Bundle extras = new Bundle();
            extras.putString(NotificationEventUploaderService.EXTRA_NOTIFICATION_ID, notificationEvent.getNotificationId());
            extras.putInt(NotificationEventUploaderService.EXTRA_EVENT_ACTION_ID, notificationEvent.getActionId());
            extras.putLong(NotificationEventUploaderService.EXTRA_EVENT_TIMESTAMP, notificationEvent.getEventTimestamp());
            // The task tag comes from getTag (id_action_timestamp), so distinct events get
            // distinct tags, and the same event gets the same tag on every run.
            OneoffTask task = GcmNetworkManagerHelper.buildOneoffTask(NotificationEventUploaderService.class, notificationEvent.getTag(), extras);
            gcmNetworkManager.schedule(task);
        }
    }

    /**
     * Only here for testing, we don't want to execute this method during tests
     */
    protected ScheduledServiceManager getScheduledServiceManager(QuinoaContext quinoaContext) {
        return new ScheduledServiceManager(quinoaContext);
    }

    /**
     * Overridable so a subclass can supply another GcmNetworkManager instead of the one from
     * QuinoaContext.
     */
    protected GcmNetworkManager getGcmNetworkManager(QuinoaContext quinoaContext) {
        return quinoaContext.getGcmNetworkManager();
    }
}
