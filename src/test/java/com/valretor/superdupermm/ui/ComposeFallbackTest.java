/*
 * Checks the route a SENDTO takes when the only messaging entry is this app itself. The home
 * activity starts the app's own compose activity and does not finish. That compose screen is built
 * from the started intent, so the recipient and body it shows are the ones the intent carried. Its
 * send button is then clicked twice, and the shadow SmsManager records what, if anything, was
 * sent.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.garsaza.superdupermms.mms.R;
import com.garsaza.superdupermms.mms.ui.ComposeMessageActivity;
import com.valretor.superdupermessagingmanager.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * With no messaging app but this one, whose own entry names ComposeSmsActivity itself, a SENDTO
 * opens the app's compose screen; its send button refuses an empty recipient, then sends the SMS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketRowTest.NoMessagingApp.class)
public class ComposeFallbackTest {

    /** The next activity the app started whose class is className, skipping others. */
    static Intent started(Activity from, String className) {
        // Each call takes one intent off the shadow's queue of started activities, so intents
        // skipped before the match are gone for later callers; the loop ends when the queue
        // returns null.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Intents without an explicit component are skipped, so implicit starts never cause a
            // null dereference here.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) return i;
        }
        // Callers dereference the result at once, so a start that never happened fails the test
        // there.
        return null;
    }

    @Test
    public void sendtoOpensTheOwnComposeScreenWhichSendsTheSms() throws Exception {
        StartApp.settle(null);
        Intent sendto = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5551234")).putExtra("sms_body", "hello");
        ComposeSmsActivity home = Robolectric.buildActivity(ComposeSmsActivity.class, sendto).create().get();

        Intent fallback = started(home, ComposeMessageActivity.class.getName());
        assertEquals(home.getPackageName(), fallback.getComponent().getPackageName());
        // The fallback keeps the home activity open, unlike forwarding to another app, which
        // finishes it.
        assertFalse(home.isFinishing());
        ComposeMessageActivity compose = Robolectric.buildActivity(ComposeMessageActivity.class, fallback).setup().get();
        EditText recipients = (EditText) compose.findViewById(R.id.recipients_editor);
        assertEquals("5551234", recipients.getText().toString());
        assertEquals("hello", ((EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());

        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // A recipient made only of a separator and spaces counts as empty: nothing reaches the
        // SmsManager, a toast appears, and the compose screen stays open.
        recipients.setText(" ; ");
        compose.findViewById(R.id.send_button_sms).performClick();
        assertNull(sms.getLastSentTextMessageParams());
        assertEquals(compose.getString(R.string.cannot_send_message), ShadowToast.getTextOfLatestToast());
        assertFalse(compose.isFinishing());

        recipients.setText("5551234");
        compose.findViewById(R.id.send_button_sms).performClick();
        assertEquals("5551234", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("hello", sms.getLastSentTextMessageParams().getText());
        // Only the successful send finishes the compose screen.
        assertTrue(compose.isFinishing());
    }
}
