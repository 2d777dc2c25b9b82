/*
 * Turns on delayed notifications and installs a chat app. It then checks that no notification
 * appears at first and that an alarm is scheduled about two hours ahead. Firing that alarm must
 * post the install notification. An alarm broadcast without an action is sent first and must post
 * nothing.
 */
package com.valretor.superdupermm.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.ui.ViewAppsTest;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** With delayed notifications on, the install scan's notification comes two hours later, through the alarm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewAppsTest.FiveApps.class)
public class DelayedScanNotificationTest {

    @Test
    public void theInstallScanNotificationWaitsForTheDelayedAlarm() throws Exception {
        StartApp.settle(null);
        Context app = RuntimeEnvironment.getApplication();
        // The flag must be set before the install broadcast, or the notification would be posted
        // at once.
        SDSmsManagerApp.getNotificationManager().setNotificationFlg(ASNotificationManager.NOTIFY_DELAYED_FLG, true);
        // An alarm without an action is dropped.
        app.sendBroadcast(new Intent().setClass(app, ASNotificationMonitor.class));

        StartApp.install(app, "src/test/resources/packages/chat-app.json");
        StartApp.packageBroadcast(app, Intent.ACTION_PACKAGE_ADDED, "com.example.chat");
        StartApp.settle(null);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing has been posted yet: the notification waits for the alarm.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // peekNextScheduledAlarm returns the earliest alarm without removing it, so it can still
        // be fired below.
        ShadowAlarmManager.ScheduledAlarm delayed = alarms.peekNextScheduledAlarm();
        // 2 × 3,600,000 ms = 7,200,000 ms, which is two hours. The 60,000 ms tolerance covers the
        // time between scheduling the alarm and reading the clock here.
        assertEquals(2 * 3600000.0, delayed.triggerAtTime - System.currentTimeMillis(), 60000);

        // Firing the alarm sends its pending intent.
        alarms.fireAlarm(delayed);
        StartApp.settle(null);
        // After settling, the install notification has been posted, with the same title as an
        // immediate one.
        assertEquals("New app can use your SMS", shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
