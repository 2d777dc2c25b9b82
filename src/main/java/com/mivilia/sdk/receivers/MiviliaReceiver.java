/*
 * Listens for incoming SMS broadcasts and joins the bodies of all message parts into one text. It
 * searches that text for a link that starts with the end-user URL from the Mivilia singleton. When
 * a link is found, it posts a notification that opens the link in a viewer when tapped. The
 * notification title is the sender's contact name, found through a phone lookup. The notification
 * always uses id 1, so a newer match replaces the one already shown.
 */
package com.mivilia.sdk.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsMessage;

import com.mivilia.sdk.Mivilia;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiviliaReceiver extends BroadcastReceiver {

    private boolean mNotify;

    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    private static final String TAG = "SMSBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceManager.getDefaultSharedPreferences(context);

        Bundle bundle = intent.getExtras();

        // The "pdus" extra holds one raw byte array per message part, and a long text arrives as
        // several parts.
        Object[] objs = (Object[]) bundle.get("pdus");
        String text = "";
        final SmsMessage[] messages = new SmsMessage[objs.length];
        for(int i = 0 ; i < objs.length ; i++){
            messages[i] = SmsMessage.createFromPdu((byte[]) objs[i]);
            text += (messages[i].getMessageBody().toString());
            text += "\n";
        }
        String mivilia = findMivilia(text);
        if(mivilia != null) {
            // Only the first part's originating address is used for the title lookup.
            String phone = messages[0].getOriginatingAddress();
            showNotification(context, phone, mivilia);
        }
    }

    private void showNotification(Context context, String sender,
                                           String message) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
        // Request code 0 is passed with FLAG_UPDATE_CURRENT, so a matching pending intent that
        // already exists is updated rather than duplicated.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .setContentTitle(getName(context, sender))
                        .setContentText("You have a Mivilia!");

        mBuilder.setContentIntent(contentIntent);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(false);

        // notifyID allows you to update the notification later on.
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(1, mBuilder.build());
    }

    private String getName(Context context, String phone) {
        String name = null;

        ContentResolver cr = context.getContentResolver();
        // The number is URI-encoded and appended to the phone lookup filter URI, which matches
        // contacts by phone number.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phone));
        Cursor cursor = cr.query(uri, new String[] {
                ContactsContract.PhoneLookup.DISPLAY_NAME
        }, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Once a cursor exists, the result becomes the looked-up name, which stays null when
            // no contact row matched; only a null cursor keeps the raw number.
            phone = name;
        }
        return phone;
    }

    private String findMivilia(String text) {
        // The end-user URL is placed in the pattern as given, followed by the longest run of
        // characters from the bracketed class.
        Pattern pattern = Pattern.compile(Mivilia.getInstance().getEndUserUrl() + "[a-zA-Z0-9-_-]*");
        Matcher matcher = pattern.matcher(text);
        // Only the first match is returned, so later links in the same text are ignored.
        if(matcher.find()) {
            return text.substring(matcher.start(), matcher.end());
        }
        return null;
    }
}
