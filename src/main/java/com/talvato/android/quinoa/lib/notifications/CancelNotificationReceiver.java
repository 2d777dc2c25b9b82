/*
 * Handles the survey notification's dismissal by recording ACTION_CANCELED for the notification id
 * taken from the intent.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.content.Context;
import android.content.Intent;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Receives the survey notification's delete intent and records the dismissal.
 */
public class CancelNotificationReceiver extends BaseNotificationReceiver {

    public CancelNotificationReceiver() {
        super("CancelNotificationReceiver");
    }

    @Override
    public void receive(Context context, Intent intent) {
        // getStringExtra gives null when the extra is absent, and that null is passed on as the
        // id.
        String notificationId = intent.getStringExtra(NotificationCheckerReceiver.EXTRA_NOTIFICATION_ID);
        saveAndLogEventAction(new QuinoaContext(context), notificationId, QuinoaNotificationEvent.ACTION_CANCELED);
    }
}
