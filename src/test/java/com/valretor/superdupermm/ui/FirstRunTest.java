/*
 * Walks the first-run flow: home, welcome, app view, selector, verify, and back. It then checks
 * that the app chosen in the selector is stored as the primary messaging app in the scan
 * preferences. Three static helpers, reused by other tests, carry the flow. opened takes the next
 * activity started for a result, checks its class and request code, and builds it visible. click
 * presses a view found by name and settles. returns delivers a finished screen's result to the
 * screen that asked for it. Results are delivered by hand, so returns must be called in the order
 * the screens finish, innermost first.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.scan.SDScanManager;
import com.valretor.superdupersmsmanager.SdmmsConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * On a fresh install the home screen opens the welcome screen, which leads through the choice of
 * a messaging app, the selector and the verification back home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class FirstRunTest {

    static <T extends Activity> T opened(Activity from, Class<T> screen, int requestCode) throws Exception {
        StartApp.settle(null);
        // Each call reads the next queued start-for-result, so screens must be opened in the order
        // their callers started them.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        T activity = Robolectric.buildActivity(screen, started.intent).setup().visible().get();
        StartApp.settle(null);
        return activity;
    }

    static void click(Activity screen, String name) throws Exception {
        StartApp.find(screen.getWindow().getDecorView(), name).performClick();
        StartApp.settle(null);
    }

    /** The finished screen's result goes back to the one that asked for it. */
    static void returns(Activity finished, Activity caller, int requestCode) {
        assertTrue(finished.isFinishing());
        // Separately built activities do not pass results to each other here, so the finished
        // screen's result code and intent are fed to the caller's onActivityResult directly.
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void welcomeLeadsThroughTheAppViewSelectorAndVerifyBackHome() throws Exception {
        ComposeSmsActivity home = Robolectric.buildActivity(ComposeSmsActivity.class).setup().get();
        // The home activity starts the welcome screen for a result with request code 0.
        Act_Welcome welcome = opened(home, Act_Welcome.class, 0);

        click(welcome, "Next");
        Act_InitialAppView view = opened(welcome, Act_InitialAppView.class, SdmmsConsts.INITIAL_SELECT_SCREEN);
        View next = view.findViewById(R.id.initialAppViewViewNextBtn);
        // Next on the app view stays disabled until an item's checkbox is ticked.
        assertFalse(next.isEnabled());
        click(view, "scanItemChkBox");
        assertTrue(next.isEnabled());

        click(view, "Next");
        Act_InitialAppSelector selector = opened(view, Act_InitialAppSelector.class, SdmmsConsts.INITIAL_SELECT_SCREEN);
        click(selector, "Cyveno");
        click(selector, "Done");
        // Results unwind innermost first: the selector answers the app view, then the app view
        // answers welcome. Only after both does welcome start the verify screen.
        returns(selector, view, SdmmsConsts.INITIAL_SELECT_SCREEN);
        returns(view, welcome, SdmmsConsts.INITIAL_SELECT_SCREEN);

        Act_InitialAppVerify verify = opened(welcome, Act_InitialAppVerify.class, SdmmsConsts.SCANLIST_SCREEN);
        click(verify, "Verify");
        click(verify, "Next");
        returns(verify, welcome, SdmmsConsts.SCANLIST_SCREEN);
        // Delivering the verify result is what finishes the welcome screen and ends the flow.
        assertTrue(welcome.isFinishing());

        // The empty-string default means that, if nothing had been saved, the check fails rather
        // than throwing.
        assertEquals("me.cyveno.app", home.getSharedPreferences(SDScanManager.SCAN_PREFS, Context.MODE_PRIVATE)
                .getString(SDScanManager.PRIMARY_MESSAGING_APP, ""));
    }
}
