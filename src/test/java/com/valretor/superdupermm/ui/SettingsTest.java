/*
 * Drives the settings screen opened from the home activity and checks what Save leaves behind.
 * Save writes the notification preferences and sets an alarm whose pending intent targets
 * SDSmsAppInstallMonitor with the scan action. Firing that alarm after another package is
 * installed must add that package to the installed list. Later settings screens are built fresh,
 * so they load the saved values. Each later Save replaces or removes the scan alarm. The steps
 * must stay in this order, because each check reads the alarm left by the previous Save.
 */
package com.valretor.superdupermm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valretor.superdupermessagingmanager.R;
import com.valretor.superdupermessagingmanager.StartApp;
import com.valretor.superdupermm.notifications.ASNotificationManager;
import com.valretor.superdupermm.scan.SDSmsAppInstallMonitor;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Settings, opened from the home screen, changes the scan notification settings; the scan alarm runs the scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Device.class)
public class SettingsTest {

    @Test
    public void changesTheNotificationFlagsTheScanScheduleAndTheDelay() throws Exception {
        ComposeSmsActivity home = Robolectric.buildActivity(ComposeSmsActivity.class).setup().visible().get();
        StartApp.settle(null);
        // Clears starts made during setup, so the next started intent is the one the Settings
        // button opens.
        shadowOf(home).clearNextStartedActivities();
        FirstRunTest.click(home, "Settings");
        Act_Settings settings = Robolectric.buildActivity(Act_Settings.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();

        FirstRunTest.click(settings, "Sound");
        FirstRunTest.click(settings, "Daily");
        ((TextView) settings.findViewById(R.id.settingsScanHour)).setText("7");
        ((TextView) settings.findViewById(R.id.settingsScanMinute)).setText("30");
        ((TextView) settings.findViewById(R.id.settingsDelaySpan)).setText("4");
        // Save must store the sound flag, the daily frequency and a delay span of 4, schedule the
        // alarm, and finish the screen.
        FirstRunTest.click(settings, "Save");
        assertTrue(settings.isFinishing());

        SharedPreferences prefs = home.getSharedPreferences(ASNotificationManager.NOTIFY_PREFS, Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean(ASNotificationManager.NOTIFY_SOUND_FLG, false));
        assertEquals(ASNotificationManager.SCAN_DAILY, prefs.getString(ASNotificationManager.SCAN_FREQUENCY, ""));
        assertEquals(4L, prefs.getLong(ASNotificationManager.NOTIFY_DELAY_SPAN, 0));
        // The trigger time is read back in the local calendar, so 7 and 30 mean 07:30 local time
        // on whatever day the schedule chose.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Intent scan = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SDSmsAppInstallMonitor.class.getName(), scan.getComponent().getClassName());
        assertEquals(ASNotificationManager.SCAN_ALARM, scan.getAction());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // At that time the alarm runs the background scan, which finds an app installed meanwhile.
        StartApp.install(home, "src/test/resources/packages/chat-app.json");
        // Sending the pending intent delivers the scan broadcast at once, without waiting for the
        // trigger time.
        alarm.operation.send();
        StartApp.settle(null);
        assertTrue(SDSmsManagerApp.getInstalledPackages().hasPackage("com.example.chat"));

        // Built without an intent, this screen fills its fields from the saved preferences, which
        // shows that the daily choice and the minute were stored.
        Act_Settings again = Robolectric.buildActivity(Act_Settings.class).setup().get();
        assertEquals(R.id.settingsScanDaily, ((RadioGroup) again.findViewById(R.id.settingsScanFreqGroup)).getCheckedRadioButtonId());
        assertEquals("30", ((TextView) again.findViewById(R.id.settingsScanMinute)).getText().toString());
        // Manual takes the scan alarm away.
        FirstRunTest.click(again, "Manual");
        FirstRunTest.click(again, "Save");
        // Every remaining alarm is checked, since alarms for other purposes may still be
        // scheduled.
        for (ShadowAlarmManager.ScheduledAlarm left : shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            assertNotEquals(ASNotificationManager.SCAN_ALARM, shadowOf(left.operation).getSavedIntent().getAction());
        }

        // Weekly on tomorrow's weekday schedules the scan tomorrow, within the coming week.
        Calendar now = Calendar.getInstance();
        // Calendar weekdays run from 1 for Sunday to 7 for Saturday, and %7+1 gives the next one.
        // Saturday gives 7%7+1 = 1, Sunday; Tuesday gives 3%7+1 = 4.
        int tomorrow = now.get(Calendar.DAY_OF_WEEK) % 7 + 1;
        Act_Settings weekly = Robolectric.buildActivity(Act_Settings.class).setup().get();
        FirstRunTest.click(weekly, "Weekly");
        ((TextView) weekly.findViewById(R.id.settingsScanDay)).setText(String.valueOf(tomorrow));
        FirstRunTest.click(weekly, "Save");
        at.setTimeInMillis(shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().triggerAtTime);
        assertEquals(tomorrow, at.get(Calendar.DAY_OF_WEEK));
        // A trigger on tomorrow's weekday must lie after now and less than 604,800,000 ms, one
        // week, ahead.
        assertTrue(at.after(now) && at.getTimeInMillis() - now.getTimeInMillis() < 7 * 24 * 3600 * 1000L);
    }
}
