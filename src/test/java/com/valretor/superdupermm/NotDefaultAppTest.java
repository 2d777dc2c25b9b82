package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.HomeScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * While another app is the default SMS app, the app relays SMS_RECEIVED to its client apps; when
 * one aborts the SMS, the copy the default app stored is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class NotDefaultAppTest {

    @Test
    public void anAbortedSmsLeavesTheDefaultAppsInbox() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ContentValues stored = new ContentValues();
        stored.put(Telephony.Sms.ADDRESS, "+15551234");
        stored.put(Telephony.Sms.BODY, "taken");
        app.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, stored);

        StartApp device = new StartApp();
        device.run(StartApp.args("default-sms me.cyveno.app client com.hunterstext.app hunters 3 com.hunterstext.app.SmsReceiver abort sms +15551234 taken"));
        assertEquals(1, device.clients.get("com.hunterstext.app").received.size());
        assertEquals("", IncomingSmsTest.inbox(app));
    }
}
