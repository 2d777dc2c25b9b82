/*
 * Checks the survey notification flow. A QuinoaNotification saved to the store is posted under id
 * 999 when NotificationCheckerReceiver is broadcast. Its content intent opens the survey page with
 * the user and app in the query, and its delete intent records a cancel. The events are then
 * uploaded to the local QuinoaServer by alarms that NotificationEventsCheckerReceiver sets. The
 * user id saved in setUp is what the page URL carries.
 */
package com.talvato.android.quinoa.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talvato.android.quinoa.lib.notifications.NotificationCheckerReceiver;
import com.talvato.android.quinoa.lib.notifications.NotificationEventUploaderService;
import com.talvato.android.quinoa.lib.notifications.NotificationEventsCheckerReceiver;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotification;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationEvent;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationEventsManager;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationManager;
import com.talvato.android.quinoa.server.QuinoaServer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyNotificationTest {
    private QuinoaServer mServer;
    private QuinoaContext mQuinoaContext;

    @Before
    public void setUp() throws Exception {
        mServer = QuinoaServer.start(0);
        System.setProperty(QuinoaSettingsManager.SERVER_PROPERTY, mServer.getUrl());
        mQuinoaContext = new QuinoaContext(QuinoaDevice.app());
        // Saved before any notification is built, so the page URL asserted below contains
        // user_id=user-1.
        new UserDataManager(mQuinoaContext).saveUserId("user-1");
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty(QuinoaSettingsManager.SERVER_PROPERTY);
    }

    @Test
    public void theCheckerPostsTheSurveyAClickOpensItsPageAndTheEventsAreUploaded() throws Exception {
        Notification notification = checkForTheSurvey();
        // The title is the second QuinoaNotification argument given in checkForTheSurvey.
        assertEquals("A short survey", shadowOf(notification).getContentTitle().toString());
        assertEquals(QuinoaContext.NOTIFICATION_CHANNEL_ID, notification.getChannelId());

        // Sending the content PendingIntent acts as the user's tap; settle then runs whatever it
        // started.
        notification.contentIntent.send();
        QuinoaDevice.settle();
        Intent page = shadowOf(QuinoaDevice.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page is the fifth QuinoaNotification argument with user id, package name and p=2
        // appended as query parameters.
        assertEquals(mServer.getUrl() + "/survey?user_id=user-1&app_id=" + QuinoaDevice.app().getPackageName() + "&p=2",
                page.getDataString());

        QuinoaDevice.app().sendBroadcast(new Intent(QuinoaDevice.app(), NotificationEventsCheckerReceiver.class));
        QuinoaDevice.settle();
        // Two upload alarms fall within a minute, and each is fired.
        assertEquals(2, QuinoaDevice.fireAlarms(NotificationEventUploaderService.class, 60000L));

        assertEquals(2, mServer.getNotificationEvents().size());
        // nid carries the id given to QuinoaNotification, here survey-1.
        assertEquals("survey-1", mServer.getNotificationEvents().get(0).get("nid"));
        // Uploaded events are removed from the local store.
        assertTrue(new QuinoaNotificationEventsManager(mQuinoaContext).getAllNotificationEvents().isEmpty());
    }

    @Test
    public void dismissingTheSurveyRecordsACanceledEvent() throws Exception {
        // Sending the delete intent acts as the user swiping the notification away.
        checkForTheSurvey().deleteIntent.send();
        QuinoaDevice.settle();

        // Action ids are gathered into a set, so neither their order nor repeats affect the
        // comparison.
        Set<Integer> actions = new HashSet<>();
        for (QuinoaNotificationEvent event : new QuinoaNotificationEventsManager(mQuinoaContext).getAllNotificationEvents()) {
            actions.add(event.getActionId());
        }
        assertEquals(new HashSet<>(Arrays.asList(QuinoaNotificationEvent.ACTION_SENT, QuinoaNotificationEvent.ACTION_CANCELED)), actions);
    }

    /**
     * Stores the survey, as a config download does, and runs the checker, as its alarm does.
     */
    private Notification checkForTheSurvey() {
        new QuinoaNotificationManager(mQuinoaContext).saveNotification(
                new QuinoaNotification("survey-1", "A short survey", "Tell us about your visit", "Survey", mServer.getUrl() + "/survey"));
        QuinoaDevice.app().sendBroadcast(new Intent(QuinoaDevice.app(), NotificationCheckerReceiver.class));
        QuinoaDevice.settle();
        NotificationManager notificationManager = (NotificationManager) QuinoaDevice.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when the checker posted nothing under id 999, which fails the callers when they
        // read it.
        return shadowOf(notificationManager).getNotification(999);
    }
}
