/*
 * Shows that when another app (cyveno) is the default SMS app, an SMS aborted by a client is
 * removed from the copy the default app stored. The test checks two senders: a numeric one
 * delivered through a StartApp command, and a letters-only one delivered as a hand-built
 * SMS_DELIVER PDU. Both rows are inserted into the inbox before delivery, and the inbox must be
 * empty after each.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
 * one aborts the SMS, the copy the default app stored is deleted, also one from a sender without digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class NotDefaultAppTest {

    @Test
    public void anAbortedSmsLeavesTheDefaultAppsInbox() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stands in for the default app by inserting the row it would have stored, before the SMS
        // arrives.
        ContentValues stored = new ContentValues();
        stored.put(Telephony.Sms.ADDRESS, "+15551234");
        stored.put(Telephony.Sms.BODY, "taken");
        app.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, stored);

        StartApp device = new StartApp();
        // cyveno is the default app, and Hunters Text is registered as a client that aborts.
        device.run(StartApp.args("default-sms me.cyveno.app client com.hunterstext.app hunters 3 com.hunterstext.app.SmsReceiver abort sms +15551234 taken"));
        assertEquals(1, device.clients.get("com.hunterstext.app").received.size());
        // The empty string means the aborted copy was deleted, not just hidden.
        assertEquals("", IncomingSmsTest.inbox(app));

        // A sender named by letters alone, as a bank's, has no digits to match by.
        stored.put(Telephony.Sms.ADDRESS, "BANK");
        stored.put(Telephony.Sms.BODY, "code 1234");
        app.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, stored);
        // The intent is built by hand with the "format" and "pdus" extras that the platform's SMS
        // intents carry, because the sender is alphanumeric.
        Intent deliver = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).putExtra("format", "3gpp")
                .putExtra("pdus", new Object[] {pduFrom("BANK", "code 1234")});
        // The delivered intent is passed together with the SMS_RECEIVED action and the receive and
        // broadcast SMS permissions.
        StartApp.platform((Application) app, deliver, Telephony.Sms.Intents.SMS_RECEIVED_ACTION,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.BROADCAST_SMS);
        // Settling with the device lets the registered client's receiver take the SMS before the
        // counts are read.
        StartApp.settle(device);
        // The client's count rises to 2, so the alphanumeric SMS was relayed as well.
        assertEquals(2, device.clients.get("com.hunterstext.app").received.size());
        assertEquals("", IncomingSmsTest.inbox(app));
    }

    /** An SMS-DELIVER PDU from an alphanumeric sender (GSM 7-bit packed), the body in UCS-2. */
    private static byte[] pduFrom(String name, String body) {
        // GSM 7-bit packing uses 7 bits per character, rounded up to whole bytes. For "BANK", 4
        // characters give 28 bits, and (28 + 7) / 8 = 4 bytes.
        byte[] address = new byte[(name.length() * 7 + 7) / 8];
        for (int bit = 0; bit < name.length() * 7; bit++) {
            // Bit n of the packed stream is bit n % 7 of character n / 7, placed at bit n % 8 of
            // byte n / 8. So the first character fills bits 0 to 6 of byte 0, and the low bit of
            // the second character lands in bit 7.
            if ((name.charAt(bit / 7) >> (bit % 7) & 1) != 0) address[bit / 8] |= 1 << (bit % 8);
        }
        // The address length is counted in semi-octets: 28 bits rounded up to whole nibbles gives
        // (28 + 3) / 4 = 7 for "BANK".
        return StartApp.deliverPdu((name.length() * 7 + 3) / 4, 0xD0, address, body);
    }
}
