/*
 * Checks the fallback for an ACTION_SEND of plain text. With activity checking on, the start of
 * the preferred app's send activity fails, so the home activity starts
 * ComposeMessageActivityNoLockScreen instead and stays open. That screen, built from the fallback
 * intent, must carry FLAG_SHOW_WHEN_LOCKED and show the shared text. Once a recipient is typed,
 * its send button goes through the multipart path of the shadow SmsManager.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.WindowManager;
import android.widget.EditText;

import com.garsaza.superdupermms.mms.R;
import com.garsaza.superdupermms.mms.ui.ComposeMessageActivityNoLockScreen;
import com.valretor.superdupermessagingmanager.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Shared text goes to the preferred app's send activity; Hunters Text has none, so, as on a device
 * where that start fails, it opens the app's send screen, which shows over the lock screen and
 * sends a long text in parts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class ComposeUnstartableProviderTest {

    @Test
    public void sharedTextFallsBackToTheSendScreenWhichSendsInParts() throws Exception {
        StartApp.settle(null);
        // With checking on, starting an undeclared activity throws, and that failure is what sends
        // the home activity to its own send screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Five copies of a 45-character sentence give 225 characters, more than the 160 of one
        // 7-bit SMS, so the send must be split.
        String text = "A shared note, longer than one SMS can hold. ".repeat(5);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        ComposeSmsActivity home = Robolectric.buildActivity(ComposeSmsActivity.class, send).create().get();

        Intent fallback = ComposeFallbackTest.started(home, ComposeMessageActivityNoLockScreen.class.getName());
        assertFalse(home.isFinishing());
        ComposeMessageActivityNoLockScreen compose = Robolectric.buildActivity(ComposeMessageActivityNoLockScreen.class, fallback).setup().get();
        // The flag is tested as a bit of the window attributes, so other flags set alongside it do
        // not affect the check.
        assertTrue((compose.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertEquals(text, ((EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());

        ((EditText) compose.findViewById(R.id.recipients_editor)).setText("5551234");
        compose.findViewById(R.id.send_button_sms).performClick();
        List<String> parts = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts();
        // The split must produce more than one part, proving the multipart path was taken rather
        // than a single send.
        assertTrue(parts.size() > 1);
        // Joining the parts must give back the exact text, so the split neither drops nor adds
        // characters.
        assertEquals(text, String.join("", parts));
    }
}
