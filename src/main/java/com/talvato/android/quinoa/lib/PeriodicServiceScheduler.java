/*
 * Schedules the library's recurring background work through two mechanisms: GcmNetworkManager
 * tasks for config downloading, event uploading, personalized place identifying and error
 * uploading, and inexact repeating AlarmManager broadcasts for the notification checker,
 * notification events checker and user id guard. enableAll starts all seven jobs, taking the
 * notification and error upload intervals from the config file on disk and falling back to
 * build-time defaults. cancelAll tears the same seven targets down, choosing a cancel path by each
 * class's type, then clears the first-fire bookkeeping kept by ScheduledServiceManager. The two
 * update methods compare a freshly received config against the saved one and reschedule only when
 * the interval differs.
 */
package com.talvato.android.quinoa.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PeriodicTask;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloadService;
import com.talvato.android.quinoa.lib.configuration.ConfigFileReader;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.errors.upload.ErrorUploadingService;
import com.talvato.android.quinoa.lib.events.uploader.EventUploadingService;
import com.talvato.android.quinoa.lib.helpers.GcmNetworkManagerHelper;
import com.talvato.android.quinoa.lib.notifications.NotificationCheckerReceiver;
import com.talvato.android.quinoa.lib.notifications.NotificationEventsCheckerReceiver;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesIdentifierService;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Responsible for enabling periodic services or alarms.
 *
 * This includes:
 * - Notification Checker
 * - Config downloading
 * - Event uploading
 * - Personal places identifying
 * - Error uploading
 */
public class PeriodicServiceScheduler {

    /**
     * This and the next four intervals are in seconds and feed GcmNetworkManager tasks or
     * computeFirstFireInSeconds.
     */
    public static final long DEFAULT_CONFIG_UPDATE_INTERVAL = BuildConfig.DEFAULT_CONFIG_UPDATE_INTERVAL_SECS;
    public static final long EVENT_UPLOAD_INTERVAL = BuildConfig.EVENT_UPLOAD_INTERVAL_SECS;
    public static final long DEFAULT_ERROR_UPLOAD_INTERVAL = BuildConfig.DEFAULT_ERROR_UPLOAD_INTERVAL_SECS;
    /**
     * Kept in seconds like the config file values; enableNotificationChecker converts it to
     * milliseconds before it reaches AlarmManager.
     */
    static final long DEFAULT_NOTIFICATION_CHECKER_INTERVAL = BuildConfig.NOTIFICATION_CHECKER_INTERVAL_SECS;
    /**
     * One day expressed in seconds.
     */
    public static final long PERSONALIZED_PLACES_IDENTIFY_INTERVAL = TimeConstants.DAY.toSeconds();
    /**
     * Already converted to milliseconds, because it goes straight to setAlarm without any
     * conversion.
     */
    static final long DEFAULT_NOTIFICATION_EVENTS_CHECKER_INTERVAL = TimeConstants.MILLISECOND.fromSeconds(BuildConfig.DEFAULT_NOTIFICATION_EVENTS_CHECKER_INTERVAL_SECS);
    /**
     * Also milliseconds, for the same reason as the events checker interval.
     */
    static final long USER_ID_GUARD_INTERVAL = TimeConstants.MILLISECOND.fromSeconds(BuildConfig.DEFAULT_USER_ID_GUARD_INTERVAL_SECS);
    /**
     * Sentinel from getNewInterval meaning the new config has no usable interval; the update
     * methods test for it before scheduling, so a config value of "-1" is ignored the same way.
     */
    static final int UNAVAILABLE_INTERVAL = -1;

    private final QuinoaContext mQuinoaContext;
    private final AlarmManager mAlarmManager;
    private final GcmNetworkManager mGcmNetworkManager;
    private final ConfigFileReader mConfigFileReader;
    /**
     * Asked for each job's first fire time by a tag string, and wiped in cancelAll.
     */
    private final ScheduledServiceManager mScheduledServiceManager;

    private static final Tracer TRACER = new Tracer("PeriodicServiceScheduler");

    /**
     * Only stores collaborators; nothing is scheduled until enableAll is called.
     */
    public PeriodicServiceScheduler(QuinoaContext context, AlarmManager alarmManager, GcmNetworkManager gcmNetworkManager,
                                    ConfigFileReader configFileReader, ScheduledServiceManager scheduledServiceManager) {
        mQuinoaContext = context;
        mAlarmManager = alarmManager;
        mGcmNetworkManager = gcmNetworkManager;
        mConfigFileReader = configFileReader;
        mScheduledServiceManager = scheduledServiceManager;
    }

    /**
     * GCM jobs are scheduled with the reschedule flag false and the alarms are only set when no
     * matching PendingIntent exists, so calling this repeatedly keeps jobs that are already
     * running.
     */
    public void enableAll() {
        enableConfigDownloading();
        enableEventUploading();
        enablePersonalizedPlacesIdentifier();

        enableNotificationEventsChecker();

        // Interval in seconds from the saved config, or the build default when the file, section
        // or value is missing.
        long notificationCheckerInterval = getCurrentInterval(GeneralConfigType.NOTIFICATION, DEFAULT_NOTIFICATION_CHECKER_INTERVAL);
        enableNotificationChecker(notificationCheckerInterval, false);

        // Same lookup for the error uploading section, again in seconds.
        long errorUploadInterval = getCurrentInterval(GeneralConfigType.ERROR_UPLOADING, DEFAULT_ERROR_UPLOAD_INTERVAL);
        enableErrorUploading(errorUploadInterval, false);

        enableUserIdGuard();
    }

    /**
     * Every job that enableAll starts is listed here, so a new scheduled job must be added to both
     * places.
     */
    public void cancelAll() {
        List<Class> intentsToCancel = Arrays.<Class>asList(NotificationCheckerReceiver.class, NotificationEventsCheckerReceiver.class,
                PersonalizedPlacesIdentifierService.class, ErrorUploadingService.class, EventUploadingService.class, ConfigDownloadService.class,
                UserIdGuardReceiver.class);
        for (Class intentToCancel : intentsToCancel) {
            // GcmTaskService subclasses were scheduled as GCM tasks, not alarms, so they are
            // cancelled by class through the network manager.
            if (GcmTaskService.class.isAssignableFrom(intentToCancel)) {
                mGcmNetworkManager.cancelAllTasks(intentToCancel);
            } else if (BroadcastReceiver.class.isAssignableFrom(intentToCancel)) {
                // Rebuilding the broadcast PendingIntent with the same component and request code
                // 0 yields one that matches the scheduled one, which is what AlarmManager.cancel
                // needs to find the alarm.
                PendingIntent oldPendingIntent = mQuinoaContext.createBroadcastPendingIntent(intentToCancel);
                mAlarmManager.cancel(oldPendingIntent);
                if (oldPendingIntent != null) {
                    // Cancelling the PendingIntent itself makes later FLAG_NO_CREATE lookups in
                    // the enable methods return null, so the alarm gets set again after the next
                    // enableAll.
                    oldPendingIntent.cancel();
                }
            } else {
                // Classes that are neither GCM services nor receivers are matched through a
                // service PendingIntent instead.
                PendingIntent oldPendingIntent = mQuinoaContext.createPendingIntent(intentToCancel);
                mAlarmManager.cancel(oldPendingIntent);
                if (oldPendingIntent != null) {
                    oldPendingIntent.cancel();
                }
            }
        }

        // Cleared after cancelling so the next enableAll computes fresh first fire times.
        mScheduledServiceManager.clearAllInfo();
    }

    /**
     * The current interval is read from the config file, so a change is only seen while the file
     * still holds the previous config; for example, file "3600" and new "7200" reschedule at 7200
     * with the reschedule flag set, while a new config without an interval is skipped.
     */
    public void updateErrorAlarm(@NonNull SensorConfigSettings configSettings) {
        GeneralConfigType errorConfigType = GeneralConfigType.ERROR_UPLOADING;
        long currentInterval = getCurrentInterval(errorConfigType, DEFAULT_ERROR_UPLOAD_INTERVAL);
        long newInterval = getNewInterval(configSettings, errorConfigType);
        if (newInterval != UNAVAILABLE_INTERVAL && newInterval != currentInterval) {
            TRACER.trace("Updating error checking interval from " + currentInterval + " to " + newInterval);
            enableErrorUploading(newInterval, true);
        }
    }

    /**
     * Same comparison for the notification checker; passing true replaces an existing alarm
     * instead of keeping it.
     */
    public void updateNotificationChecker(@NonNull SensorConfigSettings configSettings) {
        GeneralConfigType notificationConfigType = GeneralConfigType.NOTIFICATION;
        long currentInterval = getCurrentInterval(notificationConfigType, DEFAULT_NOTIFICATION_CHECKER_INTERVAL);
        long newInterval = getNewInterval(configSettings, notificationConfigType);
        if (newInterval != UNAVAILABLE_INTERVAL && newInterval != currentInterval) {
            TRACER.trace("Updating notification checking interval from " + currentInterval + " to " + newInterval);
            enableNotificationChecker(newInterval, true);
        }
    }

    /**
     * Walks result, settings, section keyed by the config type name, then the "interval" string; a
     * null or empty value at any step leaves the default.
     */
    private long getCurrentInterval(GeneralConfigType configType, long defaultIntervalInSeconds) {
        long currentInterval = defaultIntervalInSeconds;
        File configFilePath = ConfigDownloadService.getConfigFilePath(mQuinoaContext);
        ConfigSettingsStatusResult configSettingsStatusResult = mConfigFileReader.loadFromJson(configFilePath);
        if (configSettingsStatusResult != null) {
            SensorConfigSettings settings = configSettingsStatusResult.getSensorConfigSettings();
            if (settings != null) {
                GeneralConfigSection section = settings.getGeneralSections().get(configType.toString());
                if (section != null) {
                    String intervalFromFile = section.getStringValue("interval");
                    if (!TextUtils.isEmpty(intervalFromFile)) {
                        // Parsed through Double so "3600.9" becomes 3600 by truncation; a
                        // non-numeric value throws NumberFormatException to the caller.
                        currentInterval = Double.valueOf(intervalFromFile).longValue();
                    }
                }
            }
        }
        return currentInterval;
    }

    /**
     * Reads only the supplied settings, not the file, and returns UNAVAILABLE_INTERVAL when the
     * section or value is absent.
     */
    private long getNewInterval(@NonNull SensorConfigSettings configSettings, GeneralConfigType generalConfigType) {
        GeneralConfigSection generalConfig = configSettings.getGeneralSections().get(generalConfigType.toString());
        if (generalConfig != null) {
            String newIntervalInSeconds = generalConfig.getStringValue("interval");
            if (!TextUtils.isEmpty(newIntervalInSeconds)) {
                return Double.valueOf(newIntervalInSeconds).longValue();
            }
        }
        return UNAVAILABLE_INTERVAL;
    }

    private void enableConfigDownloading() {
        // The tag string is used both for the first-fire lookup and as the GCM task tag, so the
        // two must stay identical.
        long computedFirstFireTimeSecs = mScheduledServiceManager.computeFirstFireInSeconds("ConfigDownloadService", DEFAULT_CONFIG_UPDATE_INTERVAL);
        TRACER.trace("Enabling Config downloading start in " + computedFirstFireTimeSecs + " secs from now at interval " + DEFAULT_CONFIG_UPDATE_INTERVAL + " secs");
        scheduleGcmTaskService(ConfigDownloadService.class, "ConfigDownloadService", computedFirstFireTimeSecs, DEFAULT_CONFIG_UPDATE_INTERVAL, false);
    }

    private void enableEventUploading() {
        long computedFirstFireTimeSecs = mScheduledServiceManager.computeFirstFireInSeconds("EventUploadingService", EVENT_UPLOAD_INTERVAL);
        TRACER.trace("Enabling Event Uploading start in " + computedFirstFireTimeSecs + " secs from now at interval " + EVENT_UPLOAD_INTERVAL + " secs");
        scheduleGcmTaskService(EventUploadingService.class, "EventUploadingService", computedFirstFireTimeSecs, EVENT_UPLOAD_INTERVAL, false);
    }

    /**
     * FLAG_NO_CREATE returns null unless a matching PendingIntent already exists, so this alarm is
     * only set once and never rescheduled.
     */
    private void enableNotificationEventsChecker() {
        Intent checkerIntent = mQuinoaContext.createIntent(NotificationEventsCheckerReceiver.class);
        PendingIntent oldPendingIntent = mQuinoaContext.createBroadcastPendingIntent(checkerIntent, PendingIntent.FLAG_NO_CREATE);
        if (oldPendingIntent == null) {
            PendingIntent pendingIntent = mQuinoaContext.createBroadcastPendingIntent(NotificationEventsCheckerReceiver.class);
            long computedFirstFireTimeMillis = mScheduledServiceManager.computeFirstFireTimeInMillis("NotificationEventsCheckerReceiver", DEFAULT_NOTIFICATION_EVENTS_CHECKER_INTERVAL);
            setAlarm(pendingIntent, computedFirstFireTimeMillis, DEFAULT_NOTIFICATION_EVENTS_CHECKER_INTERVAL);
            TRACER.trace("Enabling notification events checking start at " + new Date(computedFirstFireTimeMillis) + " at interval " + DEFAULT_NOTIFICATION_EVENTS_CHECKER_INTERVAL + " ms");
        } else {
            TRACER.trace("Notification events checking alarm is already set at interval " + DEFAULT_NOTIFICATION_EVENTS_CHECKER_INTERVAL + " ms");
        }
    }

    private void enablePersonalizedPlacesIdentifier() {
        long computedFirstFireTimeSecs = mScheduledServiceManager.computeFirstFireInSeconds("PersonalizedPlacesIdentifierService", PERSONALIZED_PLACES_IDENTIFY_INTERVAL);
        TRACER.trace("Enabling personal place identifying start in " + computedFirstFireTimeSecs + " secs from now at interval " + PERSONALIZED_PLACES_IDENTIFY_INTERVAL + " secs");
        scheduleGcmTaskService(PersonalizedPlacesIdentifierService.class, "PersonalizedPlacesIdentifierService", computedFirstFireTimeSecs, PERSONALIZED_PLACES_IDENTIFY_INTERVAL, false);
    }

    /**
     * The interval in seconds drives both the first-fire computation and the periodic task.
     */
    private void enableErrorUploading(long errorUploadIntervalInSeconds, boolean rescheduleIfAlreadySet) {
        long computedFirstFireTimeSecs = mScheduledServiceManager.computeFirstFireInSeconds("ErrorUploadingService", errorUploadIntervalInSeconds);
        TRACER.trace("Enabling error uploading start in " + computedFirstFireTimeSecs + " secs from now at interval " + errorUploadIntervalInSeconds + " secs");
        scheduleGcmTaskService(ErrorUploadingService.class, "ErrorUploadingService", computedFirstFireTimeSecs, errorUploadIntervalInSeconds, rescheduleIfAlreadySet);
    }

    private void enableNotificationChecker(long notificationCheckerIntervalInSeconds, boolean rescheduleIfAlreadySet) {
        // Converts seconds to milliseconds for AlarmManager; for example 900 becomes 900000.
        long notificationCheckerIntervalInMillis = TimeConstants.MILLISECOND.fromSeconds(notificationCheckerIntervalInSeconds);
        Intent checkerIntent = mQuinoaContext.createIntent(NotificationCheckerReceiver.class);
        PendingIntent oldPendingIntent = mQuinoaContext.createBroadcastPendingIntent(checkerIntent, PendingIntent.FLAG_NO_CREATE);

        // A missing PendingIntent means no alarm is set yet; with rescheduleIfAlreadySet true the
        // existing one is replaced, because setting an alarm for a matching PendingIntent
        // overrides the previous alarm.
        if (oldPendingIntent == null || rescheduleIfAlreadySet) {
            long computedFirstFireTimeMillis = mScheduledServiceManager.computeFirstFireTimeInMillis("NotificationCheckerReceiver", notificationCheckerIntervalInMillis);
            TRACER.trace("Enabling notification checker alarm start at " + new Date(computedFirstFireTimeMillis) + " at interval " + notificationCheckerIntervalInMillis + " ms");
            PendingIntent pendingIntent = mQuinoaContext.createBroadcastPendingIntent(checkerIntent);
            setAlarm(pendingIntent, computedFirstFireTimeMillis, notificationCheckerIntervalInMillis);
        } else {
            TRACER.trace("Notification checker is already set at interval " + notificationCheckerIntervalInMillis);
        }
    }

    /**
     * Same set-once pattern as the notification events checker, using a fixed millisecond
     * interval.
     */
    private void enableUserIdGuard() {
        Intent checkerIntent = mQuinoaContext.createIntent(UserIdGuardReceiver.class);
        PendingIntent oldPendingIntent = mQuinoaContext.createBroadcastPendingIntent(checkerIntent, PendingIntent.FLAG_NO_CREATE);

        if (oldPendingIntent == null) {
            PendingIntent pendingIntent = mQuinoaContext.createBroadcastPendingIntent(UserIdGuardReceiver.class);
            long computedFirstFireTimeMillis = mScheduledServiceManager.computeFirstFireTimeInMillis("UserIdGuardReceiver", USER_ID_GUARD_INTERVAL);
            TRACER.trace("Enabling UserId Guard start at " + new Date(computedFirstFireTimeMillis) + " at interval " + USER_ID_GUARD_INTERVAL + " ms");
            setAlarm(pendingIntent, computedFirstFireTimeMillis, USER_ID_GUARD_INTERVAL);
        } else {
            TRACER.trace("UserId Guard alarm is already set at interval " + USER_ID_GUARD_INTERVAL);
        }
    }

    /**
     * RTC uses wall-clock time and does not wake the device; the first fire time is absolute epoch
     * milliseconds and inexact repetition lets the system batch deliveries.
     */
    private void setAlarm(PendingIntent pendingIntent, long computedFirstFireInMillis, long intervalInMillis) {
        mAlarmManager.setInexactRepeating(AlarmManager.RTC, computedFirstFireInMillis, intervalInMillis, pendingIntent);
    }

    /**
     * A one-off task covers the wait before the first run only when the delay reaches the helper's
     * minimum; the periodic task is always scheduled under the same tag.
     */
    private void scheduleGcmTaskService(final Class taskService, final String taskTag, final long requestedFutureFireTimeSecs,
                                        final long windowDurationSecs, final boolean rescheduleIfAlreadySet) {
        if (requestedFutureFireTimeSecs >= GcmNetworkManagerHelper.MIN_FIRST_FIRE_SECS) {
            scheduleOneoffTask(taskService, taskTag, requestedFutureFireTimeSecs, rescheduleIfAlreadySet);
        }

        schedulePeriodicTask(taskService, taskTag, windowDurationSecs, rescheduleIfAlreadySet);
    }

    private void scheduleOneoffTask(final Class taskService, final String taskTag, final long requestedFutureFireTimeSecs, final boolean rescheduleIfAlreadySet) {
        // The window opens at 80% of the requested delay, for example 3600 gives 2880 to 3600
        // seconds; integer division makes 7 give 6 to 7.
        long windowStartDelaySeconds = requestedFutureFireTimeSecs - (requestedFutureFireTimeSecs / 5L);
        long windowEndDelaySeconds = requestedFutureFireTimeSecs;
        OneoffTask oneoffTask = GcmNetworkManagerHelper.buildOneoffTask(taskService, taskTag, windowStartDelaySeconds, windowEndDelaySeconds, rescheduleIfAlreadySet);
        mGcmNetworkManager.schedule(oneoffTask);
    }

    private void schedulePeriodicTask(final Class taskService, final String taskTag, final long windowDurationSecs, final boolean rescheduleIfAlreadySet) {
        PeriodicTask periodicTask = GcmNetworkManagerHelper.buildPeriodicTask(taskService, taskTag, windowDurationSecs, rescheduleIfAlreadySet);
        mGcmNetworkManager.schedule(periodicTask);
    }
}
