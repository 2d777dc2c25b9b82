/*
 * Checks the verify screen. A callback is registered for one app, and a receiver of SMS_RECEIVED
 * broadcasts answers its test, so that app's row is ticked with the reply as its description. The
 * other app's row stays unticked and shows its install button. The test then calls
 * testRegisteredApps itself on another thread, with both apps connected, and records each reply.
 * Finally it drives the options menu to the home and About screens. row climbs from a label found
 * by name to the row holding its checkbox, description and install button.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.MessagingServiceAdapter;
import com.valretor.superdupermm.SDSmsReceiveCallback;
import com.valretor.superdupermm.SdsConsts;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Verify sends each registered app a test message and ticks those that answer; the menu leads
 * home and to About, which shows the app's name and version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class VerifyAppsTest {

    static View row(Act_InitialAppVerify verify, String appName) {
        // The label found by name sits two levels below the row whose views the test reads.
        return (View) StartApp.find(verify.getWindow().getDecorView(), appName).getParent().getParent();
    }

    @Test
    public void ticksTheRegisteredAppsThatAnswerAndTheMenuLeadsHomeAndToAbout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Cyveno's SDK has connected to the messaging service, and its receiver answers the test.
        SDSmsReceiveCallback connected = new SDSmsReceiveCallback() {
            // The callback accepts nothing and reloads nothing; only its success answer to the
            // connection test matters here.
            public boolean onReceive(Intent intent) { return false; }
            public String testCallbackConnection(String text) { return "success"; }
            public boolean reload() { return false; }
        };
        SDSmsManagerApp.getMessagingServiceModel().getControllers(0).addCallback("1", "me.cyveno.app", "me.cyveno.app.SmsReceiver", connected);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Answers only the broadcast whose test_sdmm_package extra names the app
                // registered above, so the app added later gets no reply.
                if (!"me.cyveno.app".equals(intent.getStringExtra("test_sdmm_package"))) return;
                // getResultExtras(true) creates the bundle if none exists yet. Result extras are
                // how an ordered broadcast carries this answer back to its sender.
                Bundle answer = getResultExtras(true);
                answer.putString("test_sdmm_response", "Cyveno answered");
                setResultExtras(answer);
            }
        }, new IntentFilter(SdsConsts.SMS_RECEIVED));
        StartApp.settle(null);

        Act_InitialAppVerify verify = Robolectric.buildActivity(Act_InitialAppVerify.class).setup().visible().get();
        FirstRunTest.click(verify, "Verify");
        View cyveno = row(verify, "Cyveno");
        assertTrue(((CheckBox) cyveno.findViewById(R.id.scanItemChkBox)).isChecked());
        assertEquals("Cyveno answered", ((TextView) cyveno.findViewById(R.id.scanItemDescr)).getText().toString());
        View hunters = row(verify, "Hunters Text");
        assertFalse(((CheckBox) hunters.findViewById(R.id.scanItemChkBox)).isChecked());
        assertEquals(View.VISIBLE, hunters.findViewById(R.id.scanItemInstallBtn).getVisibility());
        assertTrue(verify.findViewById(R.id.verifyAppsViewNextBtn).isEnabled());

        // Hunters Text connects too and is tested after Cyveno; it stays silent, and is reported so.
        SDSmsManagerApp.getMessagingServiceModel().getControllers(0).addCallback("0", "com.hunterstext.app", "com.hunterstext.app.SmsReceiver", connected);
        Map<String, String> responses = new HashMap<>();
        // The test call runs on a separate thread, and settle runs before the recorded replies are
        // read.
        new Thread(() -> SDSmsManagerApp.testRegisteredApps(new MessagingServiceAdapter() {
            @Override
            public void testResponse(String pkgName, String response) { responses.put(pkgName, response); }
        })).start();
        StartApp.settle(null);
        assertEquals("Cyveno answered", responses.get("me.cyveno.app"));
        // An app that does not answer is reported with test_sdmm_updated_required as its response,
        // rather than being left out.
        assertEquals("test_sdmm_updated_required", responses.get("com.hunterstext.app"));

        // A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill, so its items can be
        // found and passed to onOptionsItemSelected.
        Menu menu = new PopupMenu(verify, verify.getWindow().getDecorView()).getMenu();
        assertTrue(verify.onCreateOptionsMenu(menu));
        verify.onOptionsItemSelected(menu.findItem(R.id.home));
        Intent home = shadowOf(verify).getNextStartedActivity();
        assertEquals(ComposeSmsActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must include FLAG_ACTIVITY_CLEAR_TOP. It is tested as a bit, so other
        // flags may be set as well.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        verify.onOptionsItemSelected(menu.findItem(R.id.about));
        // About is built from the intent the menu item started, so the version label reflects what
        // that screen reads at setup.
        Act_AboutUs about = Robolectric.buildActivity(Act_AboutUs.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        assertEquals("Version 2.41 (92)", ((TextView) about.findViewById(R.id.aboutUsVersionLbl)).getText().toString());
    }
}
