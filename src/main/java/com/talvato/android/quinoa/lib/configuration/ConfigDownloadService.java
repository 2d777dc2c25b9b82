/*
 * GCM network task service that either downloads configuration for the current user or, in a
 * separate mode, reports device info and reads back whether the SDK should run. runTask creates a
 * fresh QuinoaContext and stores it in a field. It then gets the user data manager, loader and
 * downloader from protected factory methods that read that field, so the context must exist before
 * any of them is called. The loader performs the download using a ConfigDownloader. When a testing
 * feature triggered the run, a broadcast reports the outcome.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.ConfigDownloadedReceiver;
import com.talvato.android.quinoa.lib.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.UserDataManager;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationManager;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;

import java.io.File;
import java.util.Collections;

public class ConfigDownloadService extends BaseGcmTaskService {
    public static final String TAG = "ConfigDownloadService";
    public static final String LOG_DEVICE_INFO_AND_CHECK_SDK_STATE_TAG = "LogDeviceInfoAndCheckSdkState";

    private QuinoaContext mQuinoaContext;
    /**
     * Get the file path used to store quinoa configuration
     *
     * @param quinoaContext The quinoa context
     * @return The path to the config file
     */
    public static File getConfigFilePath(final QuinoaContext quinoaContext) {
        // Must name the same file that getLoader passes to ConfigSettingsLoader: both use
        // sense-config.json inside the files directory.
        return new File(quinoaContext.getFilesDirectoryPath(), "sense-config.json");
    }

    @Override
    public void initializeTask(QuinoaContext quinoaContext) {
        tracer.trace("Google Play Services or app is updated: rescheduling all services");

        final PeriodicServiceScheduler serviceScheduler = createPeriodicServiceScheduler(quinoaContext);

        // Re-registers every periodic service using the context passed in, not the mQuinoaContext
        // field, which only runTask sets.
        serviceScheduler.enableAll();
    }

    @Override
    public int runTask(TaskParams taskParams) {
        // The mode comes from the task tag: any tag containing the log-device-info string selects
        // the SDK-state check instead of a normal config download.
        final boolean logDeviceInfoAndCheckSdkState = taskParams.getTag().contains(LOG_DEVICE_INFO_AND_CHECK_SDK_STATE_TAG);

        tracer.trace(logDeviceInfoAndCheckSdkState ? "Starting Logging Device Info" : "Starting Downloading Config");
        mQuinoaContext = createQuinoaContext();
        final UserDataManager userDataManager = getUserDataManager();
        // Without a user id no request can be built, so the task reports failure without recording
        // an execution time.
        if (!userDataManager.hasUserId()) {
            tracer.trace("Missing user id - skipping execution");
            return GcmNetworkManager.RESULT_FAILURE;
        }

        final Bundle bundle = taskParams.getExtras();
        TestingFeatureType testingFeatureType = null;
        // An explicit testing feature marks a one-off download. Only plain scheduled downloads,
        // outside both testing and log mode, record their last execution time under TAG.
        final boolean extraExistsInBundle = bundle != null && bundle.containsKey("extra_testing_feature");
        if (extraExistsInBundle) {
            testingFeatureType = (TestingFeatureType) bundle.get("extra_testing_feature");
        } else if (!logDeviceInfoAndCheckSdkState) {
            final ScheduledServiceManager scheduledServiceManager = getScheduledServiceManager();
            scheduledServiceManager.saveLastExecutionTime(TAG);
        }

        final ConfigSettingsLoader configSettingsLoader = getLoader();
        final ConfigDownloader configDownloader = getDownloader(logDeviceInfoAndCheckSdkState);
        // A missing testing feature is passed as id 0, which ConfigDownloadRequest treats as no
        // feature.
        final boolean success = configSettingsLoader.download(userDataManager.getUserId(), testingFeatureType != null ? testingFeatureType.getId() : 0, configDownloader);

        if (testingFeatureType != null) {
            notifyDownloadCompleted(testingFeatureType, success);
        }

        return success ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_FAILURE;
    }

    //region Dependency Injection

    protected QuinoaContext createQuinoaContext() {
        return new QuinoaContext(this.getApplicationContext());
    }

    protected ConfigDownloader getDownloader(final boolean logDeviceInfoAndCheckSdkState) {
        // An empty callback list is fine here, because ConfigDownloader copies it into its own
        // mutable list and callbacks can still be added later with addCallback.
        return new ConfigDownloader(Collections.<IConfigSettingsStatusCallback>emptyList(), mQuinoaContext, new QuinoaNotificationManager(mQuinoaContext), new SdkManager(mQuinoaContext), logDeviceInfoAndCheckSdkState);
    }

    protected ConfigSettingsLoader getLoader() {
        final File directory = new File(mQuinoaContext.getFilesDirectoryPath());
        final AlarmManager alarmManager = mQuinoaContext.getAlarmManager();
        final GcmNetworkManager gcmNetworkManager = mQuinoaContext.getGcmNetworkManager();
        final PeriodicServiceScheduler periodicServiceScheduler = new PeriodicServiceScheduler(mQuinoaContext, alarmManager, gcmNetworkManager, new ConfigFileReader(), new ScheduledServiceManager(mQuinoaContext));
        return new ConfigSettingsLoader(mQuinoaContext, new ConfigFileWriter(),
                periodicServiceScheduler, directory, "sense-config.json");
    }

    protected UserDataManager getUserDataManager() {
        return new UserDataManager(mQuinoaContext);
    }

    protected ScheduledServiceManager getScheduledServiceManager() {
        return new ScheduledServiceManager(mQuinoaContext);
    }

    protected PeriodicServiceScheduler createPeriodicServiceScheduler(final QuinoaContext quinoaContext) {
        final AlarmManager alarmManager = quinoaContext.getAlarmManager();
        final GcmNetworkManager gcmNetworkManager = quinoaContext.getGcmNetworkManager();
        return new PeriodicServiceScheduler(quinoaContext, alarmManager, gcmNetworkManager, new ConfigFileReader(), new ScheduledServiceManager(quinoaContext));
    }

    //endregion

    private void notifyDownloadCompleted(final TestingFeatureType testingFeatureType, final boolean success) {
        // Explicit broadcast to ConfigDownloadedReceiver carrying the success flag and the same
        // testing feature, so the receiver can tell which requested download finished.
        final Intent downloadFinishedIntent = new Intent(getApplicationContext(), ConfigDownloadedReceiver.class);
        downloadFinishedIntent.putExtra("extra_success", success);
        downloadFinishedIntent.putExtra("extra_testing_feature", testingFeatureType);
        mQuinoaContext.getContext().sendBroadcast(downloadFinishedIntent);
    }

}
