/*
 * Matches by text only: any active notification whose EXTRA_TEXT or ticker contains the message
 * body is cancelled, whichever app posted it. The message id extra appears only in the log line.
 */
package com.valretor.superdupersmsmanager.services;

import android.app.Notification;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.valretor.superdupermm.data.SDMessage;

/**
 * The app's notification listener, which the user enables in the system settings (the setup
 * screen waits for it). Started with a message's extras (NotificationIntentReceiver,
 * SDSmsCheck.removeNotification), it cancels the notifications that show that message's text.
 */
public class NotificationListServ extends NotificationListenerService {
	public static final String TAG = "NotificationListServ";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String text = intent.getStringExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_TXT]);
		// Null while the system has not bound the listener, that is while access is not granted.
		StatusBarNotification[] active = getActiveNotifications();
		if (text != null && active != null) {
			for (StatusBarNotification sbn : active) {
				Notification n = sbn.getNotification();
				CharSequence shown = n.extras.getCharSequence(Notification.EXTRA_TEXT);
				// Contains, not equals: a body of "hi" also matches a notification reading "hi
				// there".
				if ((shown != null && shown.toString().contains(text)) || (n.tickerText != null && n.tickerText.toString().contains(text))) {
					Log.i(TAG, "cancelling notification " + sbn.getKey() + " of message " + intent.getLongExtra(SDMessage.MESSAGES_COLUMNS[SDMessage.MSG_ID], 0L));
					cancelNotification(sbn.getKey());
				}
			}
		}
		// Not sticky, so after the process is killed the service is not restarted with a null
		// intent, which the getStringExtra call above does not handle.
		return START_NOT_STICKY;
	}
}
