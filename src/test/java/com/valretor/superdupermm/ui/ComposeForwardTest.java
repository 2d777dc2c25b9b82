/*
 * Checks that, with two messaging apps installed, the home activity passes a SENDTO on to one
 * app's compose activity and then finishes. The forwarded intent keeps the same action, smsto data
 * and sms_body extra. ComposeFallbackTest.started skips any unrelated starts.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.valretor.superdupermessagingmanager.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A SENDTO reaches the preferred messaging app's sendto activity with the same data and extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class ComposeForwardTest {

    @Test
    public void sendtoReachesThePreferredAppsComposeScreen() throws Exception {
        StartApp.settle(null);
        Intent sendto = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5551234")).putExtra("sms_body", "hello");
        ComposeSmsActivity home = Robolectric.buildActivity(ComposeSmsActivity.class, sendto).create().get();

        // Hunters Text is the last installed of the two, so the first of the compatible list.
        Intent forwarded = ComposeFallbackTest.started(home, "com.hunterstext.app.Compose");
        assertEquals("com.hunterstext.app", forwarded.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SENDTO, forwarded.getAction());
        assertEquals("smsto:5551234", forwarded.getDataString());
        assertEquals("hello", forwarded.getStringExtra("sms_body"));
        // Forwarding finishes the home activity, whereas the fallback to the own compose screen
        // leaves it open.
        assertTrue(home.isFinishing());
    }
}
