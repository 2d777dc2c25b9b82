/*
 * Turns the message parts of one incoming SMS into a single inbox row. The body texts of all parts
 * are joined, and the sender and sent time come from the first part. The row is then inserted
 * unread and unseen, and notifyMessage posts it. notifyMessage is static and package-visible
 * because TransactionService calls it too for retrieved MMS, so SMS and MMS from one sender share
 * a notification.
 */
package com.garsaza.superdupermms.mms.transaction;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsMessage;
import android.util.Log;

/**
 * Receives an incoming SMS for the MMS application: stores it in the platform's SMS inbox and
 * notifies the user. A subclass is the receiver the system sends it to; privileged is true when
 * that receiver holds the SMS app's privilege (PrivilegedSmsReceiver). The intent holds the
 * message's "pdus" and "format", whatever its action.
 */
public abstract class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver";
    /**
     * The same id creates the channel and builds the notification; the two must match or nothing
     * is shown from Android O on.
     */
    private static final String CHANNEL = "messages";

    /**
     * privileged only changes the log line; storage and notification are the same either way.
     */
    protected void onReceiveWithPrivilege(Context context, Intent intent, boolean privileged) {
        SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        StringBuilder body = new StringBuilder();
        // Parts are joined in array order, e.g. parts "Hel" and "lo" give "Hello".
        for (SmsMessage part : parts) {
            body.append(part.getDisplayMessageBody());
        }
        String address = parts[0].getDisplayOriginatingAddress();
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body.toString());
        // DATE is the time this device handled the message; DATE_SENT is the timestamp carried in
        // the first part.
        values.put(Telephony.Sms.DATE, System.currentTimeMillis());
        values.put(Telephony.Sms.DATE_SENT, parts[0].getTimestampMillis());
        // READ and SEEN set to 0 make the row count as new in the inbox.
        values.put(Telephony.Sms.READ, 0);
        values.put(Telephony.Sms.SEEN, 0);
        Log.i(TAG, "stored " + context.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, values)
                + " (privileged: " + privileged + ")");
        notifyMessage(context, address, body.toString());
    }

    /**
     * Posts the notification of a message from the sender; a newer one from the same sender
     * replaces it.
     */
    static void notifyMessage(Context context, String sender, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; this runs on every call, and creating
        // an existing channel again is accepted by the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
        // The id is sender.hashCode(), so a newer message from the same sender replaces the old
        // notification; two senders with equal hash codes also replace each other.
        manager.notify(sender.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(sender)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
