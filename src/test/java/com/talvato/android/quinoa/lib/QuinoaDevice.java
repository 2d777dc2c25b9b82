/*
 * Drives the SDK under Robolectric by polling its shadows. settle repeatedly idles every live
 * looper, destroys services that were stopped, and delivers the next queued service start to one
 * ServiceController per service class, until a pass finds no start left. The alarm helpers match
 * scheduled alarms to a target class through the component of the intent saved in each alarm's
 * PendingIntent. fireAlarms settles afterwards, so the work the fired intents start also runs. The
 * running-service map and the start id are static and outlive a test, so the map is dropped
 * whenever RuntimeEnvironment hands out a different Application.
 */
package com.talvato.android.quinoa.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.talvato.android.quinoa.lib.playservices.location.LocationClientHandlerV2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device's part in the SDK's tests: runs the services the app starts until they stop, fires its
 * alarms once they are due, and waits for the threads the work runs on.
 */
final class QuinoaDevice {
    /**
     * Controllers of services created and not yet destroyed, keyed by fully qualified class name,
     * so a second start of the same class reaches the existing instance as on a device.
     */
    private static final Map<String, ServiceController<? extends Service>> sRunningServices = new HashMap<>();
    /**
     * The Application that sRunningServices belongs to, compared by identity with app() to notice
     * that a new test began.
     */
    private static Application sApplication;
    /**
     * Last start id handed to startCommand; never reset, so ids keep rising across tests.
     */
    private static int sStartId;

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

    /**
     * The package manager's list of the app's providers that run in a given process, which
     * Robolectric leaves empty.
     */
    @Implements(className = "android.app.ApplicationPackageManager")
    public static class ShadowProvidersListed extends ShadowApplicationPackageManager {
        @Implementation
        protected List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
            // Only providers of the app's own package are listed, whatever uid is asked about. A
            // provider is kept only when both its process name and its uid match, so another
            // process gets an empty list.
            List<ProviderInfo> providers = new ArrayList<>();
            try {
                for (ProviderInfo provider : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                    if (provider.processName.equals(processName) && provider.applicationInfo.uid == uid) {
                        providers.add(provider);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return providers;
        }
    }

    /**
     * A new test is a new process: drops what the SDK keeps for the process it runs in, which
     * Robolectric leaves from the tests before.
     */
    static void resetProcess() throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException, a ReflectiveOperationException, if either
        // field is renamed.
        for (Field field : new Field[]{Sense360.class.getDeclaredField("sContext"),
                LocationClientHandlerV2.class.getDeclaredField("sInstance")}) {
            field.setAccessible(true);
            // The first null is the receiver, which a static field ignores; the second is the new
            // value.
            field.set(null, null);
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
        // Each pass delivers at most one start, so a service that starts another keeps the loop
        // going.
        do {
            // Posted work runs first, including a service's own stopSelf, so the stop check below
            // sees it.
            idleAll();
            // Stops are handled before the next start, so a start that follows a stop creates a
            // fresh instance instead of reaching the destroyed one.
            destroyStoppedServices();
            intent = shadowOf(app()).getNextStartedService();
            if (intent != null) {
                runService(intent);
            }
        } while (intent != null);
    }

    /**
     * Settles until the condition holds, for work that the Play services library hands to threads
     * of its own; gives up after ten seconds.
     */
    static void settleUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10,000,000,000 ns, ten seconds. The condition is tested before each
        // settle, and the loop sleeps 50 ms after each. When time runs out it just returns, so the
        // caller's assertion must catch the failure.
        for (long end = System.nanoTime() + 10000000000L; !condition.call() && System.nanoTime() < end; Thread.sleep(50)) {
            settle();
        }
    }

    /**
     * Lets the given time pass for the alarms set for the given receiver or service class: fires
     * those due by then and settles; returns how many fired.
     */
    static int fireAlarms(Class<?> target, long withinMs) {
        // Due time is measured against the wall clock. With withinMs 60000, an alarm at now plus
        // 30 s fires and one at now plus a day stays.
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
        // One settle after all firings runs the services they started; the count returned is of
        // alarms, not services.
        settle();
        return fired;
    }

    /**
     * Returns the first match in the shadow's order, or null when none is scheduled; tests use
     * null to check a cancel.
     */
    static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> target) {
        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
            if (target.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * A start goes to the running instance of the service, or creates one, as on a device.
     */
    private static void runService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = sRunningServices.get(name);
        try {
            if (service == null) {
                // Built with the first start's intent; create() runs onCreate once, before any
                // onStartCommand.
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                sRunningServices.put(name, service);
            }
            // No flags and a fresh id, pre-incremented so the first ever is 1.
            service.withIntent(intent).startCommand(0, ++sStartId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Destroys the services that stopped themselves or that the app stopped.
     */
    private static void destroyStoppedServices() {
        // A different Application means a new test, so the old controllers are forgotten without
        // being destroyed.
        if (sApplication != app()) {
            sApplication = app();
            sRunningServices.clear();
        }
        // stopService requests are matched by class name; a stop for a service never run here is
        // consumed and ignored.
        for (Intent stopped = shadowOf(app()).getNextStoppedService(); stopped != null; stopped = shadowOf(app()).getNextStoppedService()) {
            ServiceController<? extends Service> service = sRunningServices.remove(stopped.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        for (Iterator<ServiceController<? extends Service>> running = sRunningServices.values().iterator(); running.hasNext(); ) {
            ServiceController<? extends Service> service = running.next();
            // Services that called stopSelf queue no stop intent, so they are found through their
            // shadow; the iterator's remove drops them mid-walk.
            if (shadowOf(service.get()).isStoppedBySelf()) {
                running.remove();
                service.destroy();
            }
        }
    }

    private static void idleAll() {
        // Three rounds let a message one looper posts to another, earlier in the list, run in the
        // same call; longer hand-off chains wait for a later settle.
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }
}
