/*
 * Runs background collection of continuous sensor events and stays alive as a sticky service while
 * its controller reports it started. create builds a ContinuousEventsController over a recorder
 * chain that writes JSON event items into a size-capped file. startCommand loads the downloaded
 * sensor config, wraps user and app identity in an AppContext and hands both to the controller. A
 * restart with a null intent first checks runtime permissions and stops if one was revoked. Memory
 * callbacks log diagnostic events through a VisitDetector, and a static flag tells other code
 * whether the service is live.
 */
package com.talvato.android.quinoa.lib;

import android.app.ActivityManager;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.BuilderFactory;
import com.talvato.android.quinoa.lib.components.GenericEventItem;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloadService;
import com.talvato.android.quinoa.lib.configuration.ConfigFileReader;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.errors.TopLevelExceptionHandlerHelper;
import com.talvato.android.quinoa.lib.events.ContinuousEventsController;
import com.talvato.android.quinoa.lib.events.EventDataDirectory;
import com.talvato.android.quinoa.lib.events.EventDataFile;
import com.talvato.android.quinoa.lib.events.EventDataFileRecorder;
import com.talvato.android.quinoa.lib.events.EventDataRecorderAsync;
import com.talvato.android.quinoa.lib.events.EventFileType;
import com.talvato.android.quinoa.lib.events.EventIdGenerator;
import com.talvato.android.quinoa.lib.events.EventItemJsonWriter;
import com.talvato.android.quinoa.lib.events.EventType;
import com.talvato.android.quinoa.lib.events.PersistentEventDataFileKeeper;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Continuous Events Service
 */
public class ContinuousEventsService extends BaseService {
    /**
     * Intent action that makes startCommand pass forceRestart as true to the controller; any other
     * action, or a null intent, passes false.
     */
    static final String ACTION_FORCE_RESTART = "com.talvato.android.quinoa.lib.action.FORCE_RESTART";

    /**
     * Static so isRunning can be read without a service instance; set to true in create and to
     * false in destroy.
     */
    private static boolean sStarted = false;

    /**
     * Built once in create and reused by every startCommand; destroy calls it without a null
     * check, so create must have run first.
     */
    private ContinuousEventsController mContinuousEventsController = null;

    public static boolean isRunning() {
        return sStarted;
    }

    @Override
    public void create() {
        mContinuousEventsController = createContinuousEventsController();
        sStarted = true;

        createTopLevelExceptionHandler();
    }

    @Override
    public int startCommand(Intent intent, int flags, int startId) {
        UserDataManager userDataManager = getUserDataManager();

        // Android delivers a null intent when it recreates a START_STICKY service after killing
        // it, so permissions are rechecked only on this restart path.
        if (intent == null) {
            mTracer.trace("Restarting...");

            ServiceController serviceController = createServiceController(userDataManager);
            // If location or storage permission was withdrawn while the service was down, a
            // broadcast to PermissionRevokedReceiver lets the host react, and START_NOT_STICKY
            // keeps the system from recreating the service again.
            if (isPermissionRevoked(serviceController.canStartService())) {
                mTracer.trace("Runtime permission was revoked. Stopping and notifying...");
                mQuinoaContext.getContext().sendBroadcast(mQuinoaContext.createIntent(PermissionRevokedReceiver.class));
                stopSelf();
                return START_NOT_STICKY;
            }
        }

        // Example: an intent whose action is ACTION_FORCE_RESTART yields forceRestart true; a null
        // intent short-circuits the && and yields false without calling getAction.
        startContinuousEventsDataCollection(userDataManager,
                intent != null && ACTION_FORCE_RESTART.equals(intent.getAction()));

        // The controller decides whether anything was loaded; when it did not start, the service
        // stops itself rather than staying resident with nothing to collect.
        if (!mContinuousEventsController.isStarted()) {
            mTracer.trace("No continuous events loaded. Stopping...");
            stopSelf();
            return START_NOT_STICKY;
        }

        // START_STICKY asks the system to recreate the service after it is killed, which is how
        // the null-intent branch above is reached.
        return START_STICKY;
    }

    @Override
    public void destroy() {
        // The flag is cleared before stopping, so isRunning reports false even if
        // stopDataCollection throws.
        sStarted = false;
        mContinuousEventsController.stopDataCollection();
    }

    @Override
    public void lowMemory() {
        logLowMemoryEvent(SensorEventType.LOW_MEMORY, new HashMap<String, String>());
    }

    @Override
    public void trimMemory(int level) {
        Map<String, String> values = new HashMap<>();
        values.put("memory_level", String.valueOf(level));
        logLowMemoryEvent(SensorEventType.TRIM_MEMORY, values);
    }

    private void startContinuousEventsDataCollection(UserDataManager userDataManager, boolean forceRestart) {
        SensorConfigSettings sensorConfigSettings = loadConfig();
        // When no config could be read, -1 is used as the config id and null settings are still
        // passed to the controller, which then decides whether to start.
        AppContext appContext = createAppContext(sensorConfigSettings != null ? sensorConfigSettings.getConfigId() : -1, userDataManager);
        mContinuousEventsController.startDataCollection(sensorConfigSettings, appContext, forceRestart);
    }

    @Nullable
    protected SensorConfigSettings loadConfig() {
        ConfigFileReader reader = new ConfigFileReader();
        // Reads the file the config download service saved; a null result yields null, so callers
        // must handle a missing or unreadable config.
        ConfigSettingsStatusResult result = reader.loadFromJson(ConfigDownloadService.getConfigFilePath(mQuinoaContext));
        return result != null ? result.getSensorConfigSettings() : null;
    }

    /**
     * Adds three keys to the caller's map in place, so the trimMemory event ends with four entries
     * and the lowMemory event with three. max_memory is the heap limit in bytes from Runtime;
     * memory_class is the per-app heap budget in megabytes from ActivityManager.
     */
    private void logLowMemoryEvent(SensorEventType eventType, Map<String, String> values) {
        VisitDetector visitDetector = buildVisitDetector();
        values.put("component", "ContinuousEventsService");
        values.put("max_memory", String.valueOf(Runtime.getRuntime().maxMemory()));
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        values.put("memory_class", String.valueOf(activityManager.getMemoryClass()));

        // A new VisitDetector is built for every memory event rather than kept in a field.
        visitDetector.logEvent(new GenericEventItem(new Date(), eventType, values));
    }

    // Result codes 6 and 7 from ServiceController mean a runtime permission was revoked
    private boolean isPermissionRevoked(int resultCode) {
        // Any other result code, including success, counts as not revoked, so the restart
        // continues.
        return resultCode == Sense360Constants.RESULT_LOCATION_PERMISSION_DENIED ||
                resultCode == Sense360Constants.RESULT_WRITE_EXTERNAL_STORAGE_PERMISSION_DENIED;
    }

    protected ContinuousEventsController createContinuousEventsController() {
        // Items are serialized to JSON with generated ids and timestamps, written to a file capped
        // at 3145728 bytes in the regular event directory, and the file recorder is wrapped in
        // EventDataRecorderAsync before being handed to the controller.
        EventDataDirectory eventDataDirectory = new EventDataDirectory(mQuinoaContext.getEventDirectory(EventType.REGULAR));
        // 3 MB file size limit
        EventDataFile eventDataFile = new EventDataFile(eventDataDirectory, EventFileType.CONTINUOUS,
                new PersistentEventDataFileKeeper(mQuinoaContext, "ContinuousEventsController"),
                3145728, 0);
        EventDataFileRecorder dataFileRecorder = new EventDataFileRecorder(eventDataFile, new EventItemJsonWriter(new TimeHelper(), new EventIdGenerator()));
        EventDataRecorderAsync asyncDataFileRecorder = new EventDataRecorderAsync(dataFileRecorder);
        BuilderFactory builderFactory = new BuilderFactory();
        return new ContinuousEventsController(mQuinoaContext, builderFactory, asyncDataFileRecorder);
    }

    /**
     * Only used on the null-intent restart path, to query canStartService.
     */
    protected ServiceController createServiceController(UserDataManager userDataManager) {
        DeviceServices deviceServices = new DeviceServices(mQuinoaContext);
        PermissionChecker permissionChecker = new PermissionChecker(new PermissionUtils(), false);
        return new ServiceController(mQuinoaContext, userDataManager, deviceServices, permissionChecker);
    }

    /**
     * Returns a new instance on each call; startCommand fetches one and shares it between the
     * permission check and AppContext creation.
     */
    protected UserDataManager getUserDataManager() {
        return new UserDataManager(mQuinoaContext);
    }

    protected AppContext createAppContext(int configId, UserDataManager userDataManager) {
        // Identity fields come from the user data manager and the host app; the two empty strings
        // and -1L fill the remaining constructor slots unchanged.
        return new AppContext(
                configId,
                userDataManager.getUserId(),
                userDataManager.getAdUserId(),
                userDataManager.isLimitAdTrackingEnabled(),
                mQuinoaContext.getAppId(),
                mQuinoaContext.getAppVersion(),
                "",
                "",
                -1L);
    }

    protected VisitDetector buildVisitDetector() {
        return VisitDetectorBuilder.build(mQuinoaContext);
    }

    protected void createTopLevelExceptionHandler() {
        TopLevelExceptionHandlerHelper.createTopLevelExceptionHandler();
    }

    /**
     * Lets tests set the static flag directly without running create or destroy.
     */
    @VisibleForTesting
    void setStarted(boolean isStarted) {
        sStarted = isStarted;
    }
}
