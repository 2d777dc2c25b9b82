/*
 * Provides shared steps for notification receivers. It broadcasts an action to the host app, and
 * it records an action both as a stored notification event and as a logged generic event item.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.content.Context;
import android.content.Intent;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.GenericEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the survey notification's receivers: tells the host app what happened, stores the event
 * for upload and logs it with the SDK's events.
 */
public abstract class BaseNotificationReceiver extends BaseReceiver {

    public BaseNotificationReceiver(String tag) {
        super(tag);
    }

    /**
     * Broadcasts the action within the host app.
     */
    protected void notifyClients(Context context, String action) {
        // setPackage limits the broadcast to receivers in this same app.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    protected void saveAndLogEventAction(QuinoaContext quinoaContext, String notificationId, int actionId) {
        // One timestamp serves both records, so the stored event and the logged item carry the
        // same time.
        long now = System.currentTimeMillis();
        new QuinoaNotificationEventsManager(quinoaContext)
                .saveNotificationEvent(new QuinoaNotificationEvent(notificationId, actionId, now));

        // The values are strings, so the action id is written in decimal.
        Map<String, String> values = new HashMap<>();
        values.put("notification_id", notificationId);
        values.put("action_id", String.valueOf(actionId));
        // Only ACTION_SENT maps to SN_NOTIFICATION_SENT. Every other action id, such as
        // ACTION_CANCELED, is logged as SN_NOTIFICATION_ACTION.
        SensorEventType eventType = actionId == QuinoaNotificationEvent.ACTION_SENT
                ? SensorEventType.SN_NOTIFICATION_SENT : SensorEventType.SN_NOTIFICATION_ACTION;
        VisitDetectorBuilder.build(quinoaContext).logEvent(new GenericEventItem(new Date(now), eventType, values));
    }
}
