/*
 * Runs a simulated device through StartApp command strings to check two things: SMS delivery fans
 * out to the client apps registered with the messaging service, and a client that aborts a message
 * keeps it out of the inbox. Both commands go to one StartApp instance. The client registered by
 * the first command therefore stays registered for the second SMS, and the inbox keeps the row the
 * first SMS left.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * Client apps registered through MessagingService's binder get each SMS at their receiver, in turn;
 * one that aborts it keeps it from the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class ClientAppTest {

    @Test
    public void registeredAppsGetTheSmsAndAnAbortKeepsItFromTheInbox() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StartApp device = new StartApp();
        // One command string makes this app the default SMS app, registers cyveno as a client that
        // keeps messages, and delivers one SMS from 5551234.
        device.run(StartApp.args("default-sms " + app.getPackageName()
                + " client me.cyveno.app cyveno 2 me.cyveno.app.SmsReceiver keep sms 5551234 first"));
        StartApp.ClientReceiver cyveno = device.clients.get("me.cyveno.app");
        assertEquals(1, cyveno.received.size());
        assertEquals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION, cyveno.received.get(0).getAction());
        assertEquals("first", Telephony.Sms.Intents.getMessagesFromIntent(cyveno.received.get(0))[0].getMessageBody());
        // No client aborted, so the message is stored.
        assertEquals("5551234: first\n", IncomingSmsTest.inbox(app));

        // The same device is reused, so cyveno is still registered when Hunters Text joins as a
        // client that aborts.
        device.run(StartApp.args("client com.hunterstext.app hunters 3 com.hunterstext.app.SmsReceiver abort sms 5551234 second"));
        // cyveno still gets the second SMS even though another client aborts it.
        assertEquals(2, cyveno.received.size());
        assertEquals(1, device.clients.get("com.hunterstext.app").received.size());
        assertTrue(device.clients.get("com.hunterstext.app").received.get(0).getBooleanExtra("abort", false));
        // The inbox still holds only the first row: the abort kept "second" out of it.
        assertEquals("5551234: first\n", IncomingSmsTest.inbox(app));
    }
}
