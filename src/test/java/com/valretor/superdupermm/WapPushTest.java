/*
 * Delivers an MMS push while this app is the default SMS app. It then reads the MMS inbox provider
 * to check the whole chain: one row, holding a retrieved message rather than the push
 * notification, with the text part carrying the body. It also checks that a notification names the
 * sender and the text.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Mms;

import com.google.android.mms.pdu.PduHeaders;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.MarketRowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An MMS push, delivered and received, is parsed and its notification stored once; the transaction
 * service then fetches the message from the MMSC, stores it in the notification's place and notifies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketRowTest.NoMessagingApp.class)
public class WapPushTest {

    @Test
    public void storesTheNotificationThenTheMessageItAnnounces() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // One command makes this app the default SMS app and delivers an MMS from 5551234.
        new StartApp().run(StartApp.args("default-sms " + app.getPackageName() + " mms 5551234 \"hello mms\""));

        long id;
        try (Cursor inbox = app.getContentResolver().query(Mms.Inbox.CONTENT_URI, new String[] {Mms._ID, Mms.MESSAGE_TYPE}, null, null, null)) {
            // A single row shows that the fetched message took the notification's place rather
            // than being added beside it.
            assertEquals(1, inbox.getCount());
            inbox.moveToFirst();
            // MESSAGE_TYPE_RETRIEVE_CONF marks a retrieved message, so the stored notification
            // indication was replaced.
            assertEquals(PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF, inbox.getInt(1));
            id = inbox.getLong(0);
        }
        try (Cursor parts = app.getContentResolver().query(Uri.parse("content://mms/" + id + "/part"), new String[] {Mms.Part.TEXT}, null, null, null)) {
            parts.moveToFirst();
            assertEquals("hello mms", parts.getString(0));
        }
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("5551234", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("hello mms", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
