/*
 * Sends a message broadcast to NotificationIntentReceiver and checks that it starts
 * NotificationListServ with the notification listener action. All four message extras must be
 * forwarded with the same values and types.
 */
package com.valretor.superdupermm.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.service.notification.NotificationListenerService;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupersmsmanager.services.NotificationListServ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A notification's intent for a message goes on to the notification listener, which cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Device.class)
public class NotificationIntentReceiverTest {

    @Test
    public void handsTheMessageOnToTheNotificationListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The extras are typed long, String, int and long. The reads below use the same types,
        // because a Bundle read with a different type returns the default value instead of the
        // stored one.
        app.sendBroadcast(new Intent().setClass(app, NotificationIntentReceiver.class)
                .putExtra("_id", 7L).putExtra("msg_txt", "see you at 8").putExtra("msg_flgs", 1).putExtra("msg_timestamp", 3L));
        StartApp.settle(null);

        // getNextStartedService returns the earliest started service not yet consumed.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationListServ.class.getName(), started.getComponent().getClassName());
        // The service is started with the notification listener's interface action.
        assertEquals(NotificationListenerService.SERVICE_INTERFACE, started.getAction());
        assertEquals(7L, started.getLongExtra("_id", 0L));
        assertEquals("see you at 8", started.getStringExtra("msg_txt"));
        assertEquals(1, started.getIntExtra("msg_flgs", 0));
        assertEquals(3L, started.getLongExtra("msg_timestamp", 0L));
    }
}
