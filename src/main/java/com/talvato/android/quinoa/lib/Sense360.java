/*
 * Static entry points that start, restart and stop the SDK and opt users in or out, each building
 * a fresh QuinoaContext and helper objects from the passed Context. State between calls lives in
 * the SdkManager preferences. Start refuses when the SDK is deactivated or the user opted out, and
 * only a successful start sets the started flag, which restart consults and stop clears. Stop
 * tears down the collector and continuous-events services, scheduled work, the Wi-Fi wait and
 * visit detection. A static application context is kept from restart until the next stop.
 */
package com.talvato.android.quinoa.lib;

import android.app.AlarmManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloadService;
import com.talvato.android.quinoa.lib.configuration.ConfigFileReader;
import com.talvato.android.quinoa.lib.helpers.GcmNetworkManagerHelper;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;
import com.talvato.android.quinoa.lib.visit.WifiReconnectWaitScheduler;
import com.talvato.android.quinoa.lib.visitannotator.demographic.DemographicData;

public class Sense360 {
    /**
     * Set only by restart and only when empty; cleared by stop and read through
     * getApplicationContext.
     */
    private static Context sContext;
    private static final Tracer TRACER = new Tracer("Sense360");

    public static int start(Context context) {
        return start(context, true);
    }

    /**
     * Checks run in the order remote deactivation, opt-out, then user id, and the first failure
     * decides the code; any exception, including one thrown while starting services, yields
     * RESULT_FAILURE.
     */
    static int start(Context context, boolean checkDeviceInfo) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(context);
            if (checkDeviceInfo) {
                logDeviceInfoAndCheckSdkState(quinoaContext);
            }
            SdkManager sdkManager = new SdkManager(quinoaContext);
            if (!sdkManager.isSdkActive()) {
                TRACER.traceProductionDebugLog("Could not start since Quinoa SDK was deactivated remotely");
                return Sense360Constants.RESULT_DEACTIVATED_REMOTELY;
            } else if (isUserOptedOut(context)) {
                TRACER.traceProductionDebugLog("Could not start since Quinoa SDK is in permanently stopped state");
                return Sense360Constants.RESULT_PERMANENTLY_STOPPED;
            } else {
                TRACER.traceProductionDebugLog("Starting Quinoa SDK");
                UserDataManager userDataManager = new UserDataManager(quinoaContext);
                String userId = userDataManager.getUserId();
                // For the app id "com.talvato.android.quinoa", a start needs a stored user id.
                // Other apps start without one, and startService generates it.
                if (shouldStart(quinoaContext.getAppId(), userId)) {
                    // Returns the ServiceController check result, for example
                    // RESULT_LOCATION_PERMISSION_DENIED (6) when location access is missing.
                    return startService(quinoaContext, userId);
                }
                TRACER.trace("Not starting since app is Quinoa and no email");
                return Sense360Constants.RESULT_FAILURE;
            }
        } catch (Exception e) {
            return Sense360Constants.RESULT_FAILURE;
        }
    }

    /**
     * Starts again only when the started flag is set; otherwise it schedules the state-check task
     * and reports failure, as it also does after a logged exception.
     */
    static int restart(Context context) {
        try {
            storeContextStatically(context);
            TRACER.traceProductionDebugLog("Restarting Quinoa SDK");
            QuinoaContext quinoaContext = new QuinoaContext(context);
            SdkManager sdkManager = new SdkManager(quinoaContext);
            if (sdkManager.isSdkStarted()) {
                // Goes through the public start, so the state-check task is scheduled too.
                return start(context);
            }
            logDeviceInfoAndCheckSdkState(quinoaContext);
            TRACER.trace("Could not restart since Quinoa SDK is in stopped state");
        } catch (Exception e) {
            TRACER.traceWarning("restart", e);
        }
        return Sense360Constants.RESULT_FAILURE;
    }

    /**
     * Every failure is swallowed, so a step that throws skips the remaining teardown and leaves
     * the started flag unchanged; the static context is cleared either way.
     */
    static void stop(Context context) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(context);
            UserDataManager userDataManager = new UserDataManager(quinoaContext);
            DeviceServices deviceServices = new DeviceServices(quinoaContext);
            PermissionChecker permissionChecker = new PermissionChecker(new PermissionUtils(), false);
            ServiceController serviceController = new ServiceController(quinoaContext, userDataManager, deviceServices, permissionChecker);
            serviceController.disableCollectorService();
            serviceController.disableContinuousEventsService();
            AlarmManager alarmManager = quinoaContext.getAlarmManager();
            GcmNetworkManager gcmNetworkManager = quinoaContext.getGcmNetworkManager();
            ConfigFileReader configFileReader = new ConfigFileReader();
            ScheduledServiceManager scheduledServiceManager = new ScheduledServiceManager(quinoaContext);
            PeriodicServiceScheduler periodicServiceScheduler = new PeriodicServiceScheduler(quinoaContext, alarmManager, gcmNetworkManager, configFileReader, scheduledServiceManager);
            periodicServiceScheduler.cancelAll();
            TimeHelper timeHelper = new TimeHelper();
            WifiReconnectWaitScheduler wifiReconnectWaitScheduler = new WifiReconnectWaitScheduler(timeHelper);
            wifiReconnectWaitScheduler.stopWaiting(quinoaContext);
            VisitDetector visitDetector = VisitDetectorBuilder.build(quinoaContext);
            visitDetector.stop();
            // Cleared last, only after every teardown step has run without throwing.
            new SdkManager(quinoaContext).setSdkStarted(false);
        } catch (Exception e) {
        } finally {
            resetContext();
        }
    }

    public static void passDemographicData(@NonNull Context context, @NonNull DemographicData data) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(context);
            UserDataManager userDataManager = new UserDataManager(quinoaContext);
            userDataManager.saveDemographicData(data);
        } catch (Exception e) {
            TRACER.traceWarning("Failed to save demographic data", e);
        }
    }

    private static boolean shouldStart(String appId, String userId) {
        // For example, app id com.talvato.android.quinoa with an empty user id gives false; any
        // other app id gives true whatever the user id.
        return !appId.equals("com.talvato.android.quinoa") || !TextUtils.isEmpty(userId);
    }

    private static int startService(QuinoaContext quinoaContext, String userId) {
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        DeviceServices deviceServices = new DeviceServices(quinoaContext);
        PermissionChecker permissionChecker = new PermissionChecker(new PermissionUtils(), false);
        ServiceController serviceController = new ServiceController(quinoaContext, userDataManager, deviceServices, permissionChecker);
        // An empty id is replaced by the device's sense id and saved, so canStartService then sees
        // a user id.
        if (TextUtils.isEmpty(userId)) {
            DeviceServices advertisementIdService = new DeviceServices(quinoaContext);
            userId = advertisementIdService.getSenseId();
            userDataManager.saveUserId(userId);
        }
        // The keep-alive alarm is scheduled before the checks, so it is set even when
        // canStartService then fails.
        serviceController.enableKeepAlive();
        TRACER.traceProductionDebugLog("Attempting to enable collector service for Quinoa SDK for user " + userId);
        int canStart = serviceController.canStartService();
        if (canStart == Sense360Constants.RESULT_SUCCESS) {
            // Written only on success, and before the collector service is started.
            new SdkManager(quinoaContext).setSdkStarted(true);
            serviceController.enableCollectorService();
        }
        return canStart;
    }

    /**
     * Sets the permanent flag before stopping, so a later start returns RESULT_PERMANENTLY_STOPPED
     * until userOptIn clears it.
     */
    public static void userOptOut(Context context) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        new SdkManager(quinoaContext).setPermanentlyStopped(true);
        stop(context);
    }

    public static int userOptIn(Context context) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        new SdkManager(quinoaContext).setPermanentlyStopped(false);
        // Returns start's result, which can still be a failure code such as
        // RESULT_DEACTIVATED_REMOTELY.
        return start(context);
    }

    public static boolean isUserOptedOut(Context context) {
        QuinoaContext quinoaContext = new QuinoaContext(context);
        SdkManager sdkManager = new SdkManager(quinoaContext);
        return sdkManager.isPermanentlyStopped();
    }

    static Context getApplicationContext() {
        // Null until restart has run, and null again after stop.
        return sContext;
    }

    private static void logDeviceInfoAndCheckSdkState(QuinoaContext context) {
        // Only schedules the task for ConfigDownloadService through GcmNetworkManager; the work
        // itself runs later.
        OneoffTask task = GcmNetworkManagerHelper.buildOneoffTask(ConfigDownloadService.class, "LogDeviceInfoAndCheckSdkState");
        GcmNetworkManager gcmNetworkManager = context.getGcmNetworkManager();
        gcmNetworkManager.schedule(task);
    }

    private static void storeContextStatically(Context context) {
        if (sContext == null) {
            sContext = context.getApplicationContext();
        }
    }

    private static void resetContext() {
        sContext = null;
    }
}
