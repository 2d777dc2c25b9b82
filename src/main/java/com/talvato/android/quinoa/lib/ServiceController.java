/*
 * Decides whether the collector service may run and switches it on or off. canStartService checks
 * Android version, user id, Google Play services and two permissions. enableKeepAlive sets a
 * repeating alarm that sends CollectorService a force-restart intent, and the disable methods
 * cancel that alarm and stop the collector and continuous-events services.
 */
package com.talvato.android.quinoa.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

public class ServiceController {
    /**
     * Used as both the first delay and the repeat interval of the keep-alive alarm:
     * TimeConstants.DAY scaled by 2.
     */
    static final long KEEP_ALIVE_TIMEOUT = TimeConstants.DAY.numMs(2L);
    private static final Tracer TRACER = new Tracer(ServiceController.class.getSimpleName());
    private QuinoaContext mQuinoaContext;
    private UserDataManager mUserDataManager;
    private DeviceServices mDeviceServices;
    private PermissionChecker mPermissionChecker;

    public static boolean isRunningOnProperAndroidVersion() {
        return Build.VERSION.SDK_INT >= BuildConfig.MIN_SUPPORTED_ANDROID_VERSION;
    }

    public ServiceController(QuinoaContext quinoaContext, UserDataManager userDataManager, DeviceServices deviceServices, PermissionChecker permissionChecker) {
        this.mQuinoaContext = quinoaContext;
        this.mUserDataManager = userDataManager;
        this.mDeviceServices = deviceServices;
        this.mPermissionChecker = permissionChecker;
    }

    /**
     * Checks run in a fixed order and return the first failing code, so an old Android version
     * with no user id yields RESULT_ANDROID_VERSION_TOO_OLD (2), not RESULT_NO_USER_ID (8).
     */
    public int canStartService() {
        if (!isRunningOnProperAndroidVersion()) {
            return Sense360Constants.RESULT_ANDROID_VERSION_TOO_OLD;
        }
        if (TextUtils.isEmpty(this.mUserDataManager.getUserId())) {
            return Sense360Constants.RESULT_NO_USER_ID;
        }
        if (!this.mDeviceServices.isGooglePlayServicesAvailable()) {
            return Sense360Constants.RESULT_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE;
        }
        if (!this.mPermissionChecker.isLocationGranted(this.mQuinoaContext.getContext())) {
            return Sense360Constants.RESULT_LOCATION_PERMISSION_DENIED;
        }
        if (!this.mPermissionChecker.isWriteExternalStorageGranted(this.mQuinoaContext.getContext())) {
            return Sense360Constants.RESULT_WRITE_EXTERNAL_STORAGE_PERMISSION_DENIED;
        }
        return Sense360Constants.RESULT_SUCCESS;
    }

    public void enableCollectorService() {
        this.mQuinoaContext.startService(this.mQuinoaContext.createIntent(CollectorService.class));
    }

    public void enableKeepAlive() {
        long time = System.currentTimeMillis();
        AlarmManager am = this.mQuinoaContext.getAlarmManager();
        PendingIntent pendingIntent = createPendingIntent(true);
        // Type 0 is AlarmManager.RTC_WAKEUP, which matches the wall-clock base from
        // currentTimeMillis; the first firing comes one interval after now, and the inexact repeat
        // lets the system batch later firings.
        am.setInexactRepeating(0, KEEP_ALIVE_TIMEOUT + time, KEEP_ALIVE_TIMEOUT, pendingIntent);
    }

    public void disableCollectorService() {
        TRACER.trace("Disabling collector service keep alive alarm");
        // Extras are ignored when Android compares PendingIntents, so leaving out the
        // force-restart extra does not by itself keep this from matching the keep-alive alarm.
        PendingIntent pendingIntent = createPendingIntent(false);
        this.mQuinoaContext.getAlarmManager().cancel(pendingIntent);
        this.mQuinoaContext.stopService(this.mQuinoaContext.createIntent(CollectorService.class));
    }

    public void disableContinuousEventsService() {
        TRACER.trace("Disabling continuous events service");
        this.mQuinoaContext.stopService(this.mQuinoaContext.createIntent(ContinuousEventsService.class));
    }

    private PendingIntent createPendingIntent(boolean forceRestart) {
        Intent intent = this.mQuinoaContext.createIntent(CollectorService.class);
        if (forceRestart) {
            // Only the keep-alive alarm's intent carries this flag.
            intent.putExtra("extra_force_restart", true);
        }
        return this.mQuinoaContext.createPendingIntent(intent, 0);
    }
}
