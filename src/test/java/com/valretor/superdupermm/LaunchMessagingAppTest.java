/*
 * Hands the messaging service a bare SENDTO intent, as another app would, and checks that it
 * starts the MAIN activity of the first compatible messaging app. The application config installs
 * two messaging apps, and the expected pick follows from their install order.
 */
package com.valretor.superdupermm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.HomeScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A SENDTO that another app hands the messaging service opens the first compatible messaging app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeScreenTest.TwoMessagingApps.class)
public class LaunchMessagingAppTest {

    @Test
    public void opensTheFirstCompatibleMessagingApp() throws Exception {
        StartApp.settle(null);
        // handleIntent runs the IntentService's work on the test thread, so the started activity
        // has been recorded by the next line.
        Robolectric.buildIntentService(MessagingService.class, new Intent(Intent.ACTION_SENDTO)).create().handleIntent();

        // Hunters Text is the last installed of the two, so the first of the compatible list.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is a MAIN launch, not the SENDTO passed on.
        assertEquals(Intent.ACTION_MAIN, opened.getAction());
        assertEquals("com.hunterstext.app", opened.getComponent().getPackageName());
    }
}
