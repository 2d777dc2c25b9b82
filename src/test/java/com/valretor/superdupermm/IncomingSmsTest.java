/*
 * Delivers one SMS while this app is the default SMS app and no client is registered. It then
 * asserts that the SMS is stored in the SMS inbox provider and that a notification is posted with
 * the sender as its title and the body as its text. The inbox helper here is package-visible, and
 * other tests call it to read the inbox state.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.HomeScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** With no app registered, an SMS to the default SMS app lands in the inbox and is notified. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class IncomingSmsTest {

    /**
     * Renders the SMS inbox as one "address: body\n" line per row, ordered by _id so rows appear
     * in the order they were inserted. For example, a single row from 5551234 with "hello there"
     * yields "5551234: hello there\n". An empty inbox yields "", which other tests compare
     * against.
     */
    static String inbox(Context context) {
        StringBuilder rows = new StringBuilder();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor c = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[] {Telephony.Sms.ADDRESS, Telephony.Sms.BODY}, null, null, Telephony.Sms._ID)) {
            while (c.moveToNext()) rows.append(c.getString(0)).append(": ").append(c.getString(1)).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void landsInTheInboxAndPostsANotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new StartApp().run(StartApp.args("default-sms " + app.getPackageName() + " sms 5551234 \"hello there\""));

        assertEquals("5551234: hello there\n", inbox(app));
        // get(0) requires at least one notification to have been posted; if the list is empty, the
        // test fails with an exception rather than an assertion message.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("5551234", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("hello there", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
