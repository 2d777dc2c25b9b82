package com.talvato.android.quinoa.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device's part in the SDK's tests: runs the services the app starts, fires its alarms once
 * they are due, and waits for the threads the work runs on.
 */
final class QuinoaDevice {

    /**
     * The Play services app, which the device has and Robolectric has not.
     */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every started service, and what those start, until nothing is left to do.
     */
    static void settle() {
        Intent intent;
        do {
            idleAll();
            intent = shadowOf(app()).getNextStartedService();
            if (intent != null) {
                runService(intent);
            }
        } while (intent != null);
    }

    /**
     * Lets the given time pass for the alarms set for the given receiver or service class: fires
     * those due by then and settles; returns how many fired.
     */
    static int fireAlarms(Class<?> target, long withinMs) {
        long due = System.currentTimeMillis() + withinMs;
        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        int fired = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
            if (alarm.triggerAtTime <= due
                    && target.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                alarmManager.fireAlarm(alarm);
                fired++;
            }
        }
        settle();
        return fired;
    }

    static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> target) {
        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
            if (target.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private static void runService(Intent intent) {
        try {
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idleAll() {
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }
}
