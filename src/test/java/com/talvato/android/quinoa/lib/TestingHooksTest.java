/*
 * Tests the Sense360Testing hooks against a local QuinoaServer, with the user id saved first. Each
 * hook asks the server for a test config, marked by the test query value of the first config
 * request: 1 for the survey, 2 for data collection. Then it either posts a notification or
 * broadcasts a visit. ShadowProvidersListed makes queryContentProviders return the app's own
 * manifest providers. One test shows a hook throwing before it starts any service when the SDK is
 * not started.
 */
package com.talvato.android.quinoa.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talvato.android.quinoa.lib.notifications.NotificationCheckerReceiver;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesIdentifierService;
import com.talvato.android.quinoa.lib.visit.Visit;
import com.talvato.android.quinoa.server.QuinoaServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuinoaDevice.ShadowProvidersListed.class)
public class TestingHooksTest {
    private QuinoaServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = QuinoaServer.start(0);
        System.setProperty(QuinoaSettingsManager.SERVER_PROPERTY, mServer.getUrl());
        new UserDataManager(new QuinoaContext(QuinoaDevice.app())).saveUserId("user-1");
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty(QuinoaSettingsManager.SERVER_PROPERTY);
    }

    @Test
    public void triggerSurveyNotificationDownloadsTheTestConfigAndPostsItsSurvey() {
        Sense360Testing.triggerSurveyNotification(QuinoaDevice.app());
        QuinoaDevice.settle();

        // The survey hook asks for test config 1.
        assertEquals("1", mServer.getConfigRequests().get(0).get("test"));
        // The checker alarm is due within ten seconds, and firing it posts the survey under id
        // 999.
        assertEquals(1, QuinoaDevice.fireAlarms(NotificationCheckerReceiver.class, 10000L));
        assertEquals("A short survey", shadowOf(notification(999)).getContentTitle().toString());
    }

    @Test
    public void verifyDataCollectionDownloadsTheTestConfigAndBroadcastsAFakeVisit() {
        final List<Intent> visits = new ArrayList<>();
        // Registered before the hook runs, so the VISIT broadcast it sends is captured; Android's
        // newer API levels require an exported flag on this registerReceiver overload.
        QuinoaDevice.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                visits.add(intent);
            }
        }, new IntentFilter("com.talvato.intent.action.VISIT"), Context.RECEIVER_EXPORTED);

        Sense360Testing.verifyDataCollection(QuinoaDevice.app());
        QuinoaDevice.settle();

        assertEquals("2", mServer.getConfigRequests().get(0).get("test"));
        assertEquals(1, visits.size());
        // The visit travels as a Serializable extra named visit.
        assertTrue(visits.get(0).getSerializableExtra("visit") instanceof Visit);
    }

    @Test
    public void verifyPersonalizedPlacesIdentificationFindsTheGivenHomeAndWork() {
        Sense360Testing.verifyPersonalizedPlacesIdentification(QuinoaDevice.app(), 34.05, -118.25, 34.1, -118.3);
        QuinoaDevice.settle();

        // The text echoes home then work as latitude, longitude and a third value of 0.0, posted
        // under id 889.
        assertEquals("Home: 34.05, -118.25, 0.0; Work: 34.1, -118.3, 0.0;",
                shadowOf(notification(889)).getContentText().toString());
    }

    @Test
    public void aHookStopsAtAConstraintThatFails() {
        // Marking the SDK as not started is the constraint the hook checks first.
        new SdkManager(new QuinoaContext(QuinoaDevice.app())).setSdkStarted(false);
        try {
            Sense360Testing.verifyPersonalizedPlacesIdentification(QuinoaDevice.app(), 34.05, -118.25, 34.1, -118.3);
            // Reached only if the hook did not throw.
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Sense360 not started", e.getMessage());
        }
        // The hook stopped before starting any service.
        assertNull(shadowOf(QuinoaDevice.app()).getNextStartedService());
    }

    private static Notification notification(int id) {
        NotificationManager notificationManager = (NotificationManager) QuinoaDevice.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notificationManager).getNotification(id);
    }
}
