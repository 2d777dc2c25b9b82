/*
 * Builds GcmNetworkManager task definitions for a given service class and tag. The shorter
 * buildOneoffTask and buildPeriodicTask overloads fill in a null bundle, the default 0 to 5 second
 * window or updateCurrent false. They then pass through to the full builders, which share the
 * persisted, charging and network settings kept as constants at the end of the class.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.os.Bundle;

import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PeriodicTask;

/**
 * Help methods for the Android GcmNetworkManager
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class GcmNetworkManagerHelper {

    public static final int MIN_WINDOW_START_SECS = 0;
    public static final int MIN_FIRST_FIRE_SECS = 5;
    public static final String ONEOFF_TASK_SUFFIX = ".oneoff";


    public static OneoffTask buildOneoffTask(Class taskClass, String tag) {
        return buildOneoffTask(taskClass, tag, null);
    }

    public static OneoffTask buildOneoffTask(Class taskClass, String tag, Bundle bundle) {
        // The defaults give an execution window of 0 to 5 seconds and do not replace a task
        // already scheduled under the same tag.
        return buildOneoffTask(taskClass, tag, bundle, MIN_WINDOW_START_SECS, MIN_FIRST_FIRE_SECS, false);
    }

    public static OneoffTask buildOneoffTask(Class taskClass, String tag, long windowStartSecs, long windowEndSecs, boolean replaceCurrent) {
        return buildOneoffTask(taskClass, tag, null, windowStartSecs, windowEndSecs, replaceCurrent);
    }

    public static OneoffTask buildOneoffTask(Class taskClass, String tag, Bundle bundle, long windowStartSecs, long windowEndSecs, boolean replaceCurrent) {
        // A window ending at or before 5 seconds is reset to 0..5, so a request for 2..3 runs as
        // 0..5. A window ending at 6 or later is passed through unchanged.
        if (windowEndSecs <= MIN_FIRST_FIRE_SECS) {
            windowStartSecs = MIN_WINDOW_START_SECS;
            windowEndSecs = MIN_FIRST_FIRE_SECS;
        }

        // The tag gets the .oneoff suffix, so tag "sync" becomes "sync.oneoff". It then never
        // matches a periodic task built with the same tag, which keeps the tag unchanged.
        return new OneoffTask.Builder()
                .setService(taskClass)
                .setTag(tag + ONEOFF_TASK_SUFFIX)
                .setPersisted(PERSISTED)
                .setRequiresCharging(REQUIRES_CHARGING)
                .setRequiredNetwork(REQUIRED_NETWORK)
                .setExecutionWindow(windowStartSecs, windowEndSecs)
                .setUpdateCurrent(replaceCurrent)
                .setExtras(bundle)
                .build();
    }

    public static PeriodicTask buildPeriodicTask(Class taskClass, String tag, long periodSecs) {
        return buildPeriodicTask(taskClass, tag, periodSecs, false);
    }

    public static PeriodicTask buildPeriodicTask(Class taskClass, String tag, long periodSecs, boolean updateCurrent) {
        return new PeriodicTask.Builder()
                .setService(taskClass)
                .setTag(tag)
                .setPersisted(PERSISTED)
                .setRequiresCharging(REQUIRES_CHARGING)
                .setRequiredNetwork(REQUIRED_NETWORK)
                .setPeriod(periodSecs)
                .setUpdateCurrent(updateCurrent)
                .build();
    }

    private static final boolean PERSISTED = false;

    private static final int REQUIRED_NETWORK = 0;
    private static final boolean REQUIRES_CHARGING = false;
}
