/*
 * Checks that SDSmsCheck.removeNotification starts a service that resolves to
 * NotificationListServ. That service, started with the same intent, must cancel only the active
 * notification whose title and text match the given number and message. Two notifications are
 * posted through the listener shadow. After the start command, only id 2, the unrelated message,
 * is left.
 */
package com.valretor.superdupersmsmanager.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.data.SDSmsCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** The listener, started for a message that another app took, cancels that message's notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Device.class)
public class NotificationListServTest {

    @Test
    public void cancelsTheNotificationShowingTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // The number is passed as a long and matched against a notification title that holds the
        // same digits as text.
        SDSmsCheck.removeNotification(app, 5551234L, "see you at 8");
        Intent started = shadowOf(app).getNextStartedService();
        // Resolving through the package manager checks that the started intent reaches the
        // declared NotificationListServ, whether or not it names it directly.
        assertEquals(NotificationListServ.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);

        // Only create runs now. The command comes after the notifications are posted, so the
        // service sees both when it handles it.
        ServiceController<NotificationListServ> service = Robolectric.buildService(NotificationListServ.class, started).create();
        ShadowNotificationListenerService listener = shadowOf(service.get());
        listener.addActiveNotification("com.android.messaging", 1, new Notification.Builder(app, "sms")
                .setContentTitle("5551234").setContentText("see you at 8").build());
        listener.addActiveNotification("com.android.messaging", 2, new Notification.Builder(app, "sms")
                .setContentTitle("5550000").setContentText("call me").build());
        // Flags 0 and start id 1. The intent the service handles is the one captured from
        // removeNotification.
        service.startCommand(0, 1);

        StatusBarNotification[] left = service.get().getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals(2, left[0].getId());
    }
}
