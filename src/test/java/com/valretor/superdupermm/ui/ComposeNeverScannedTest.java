/*
 * Checks that a SENDTO reaches the app's own compose activity, with its data and body intact, when
 * the scan preferences mark the first scan done but no preferred app is stored. The NotScanned
 * application writes that flag before the Device setup runs. The test turns on activity checking,
 * so the fallback must name a component the manifest declares.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.garsaza.superdupermms.mms.ui.ComposeMessageActivity;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.scan.SDScanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Before any scan the preferred provider is a blank entry, and a SENDTO goes to the app's own screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComposeNeverScannedTest.NotScanned.class)
public class ComposeNeverScannedTest {

    /**
     * Marks the initial scan complete without running one, leaving the preferred provider empty.
     */
    public static class NotScanned extends StartApp.Device {
        @Override
        public void onCreate() {
            // The flag is written with commit, which is synchronous, and before super.onCreate, so
            // the Device setup already sees the scan marked complete when it starts.
            getSharedPreferences(SDScanManager.SCAN_PREFS, MODE_PRIVATE).edit().putBoolean(SDScanManager.INITIAL_SCAN_COMPLETE, true).commit();
            super.onCreate();
        }
    }

    @Test
    public void sendtoGoesToTheOwnComposeScreen() throws Exception {
        StartApp.settle(null);
        // With checking on, starting an activity that nothing declares throws, instead of being
        // silently recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent sendto = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5551234")).putExtra("sms_body", "hello");
        ComposeSmsActivity home = Robolectric.buildActivity(ComposeSmsActivity.class, sendto).create().get();

        Intent fallback = ComposeFallbackTest.started(home, ComposeMessageActivity.class.getName());
        assertEquals("smsto:5551234", fallback.getDataString());
        assertEquals("hello", fallback.getStringExtra("sms_body"));
    }
}
