/*
 * Fetches a configuration through a ConfigDownloader and applies it when a download succeeds with
 * settings. download registers this loader as the downloader's status callback and then runs the
 * request on the calling thread. Results reach statusChanged, which reschedules alarms, writes the
 * result to the file fixed at construction from the directory and filename, and finally starts
 * CollectorService with an update flag.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.content.Intent;

import com.talvato.android.quinoa.lib.CollectorService;
import com.talvato.android.quinoa.lib.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;

import java.io.File;

public class ConfigSettingsLoader implements IConfigSettingsStatusCallback {

    public static final String SETTINGS_FILE_NAME = "sense-config.json";

    private final QuinoaContext mQuinoaContext;
    private final ConfigFileWriter mConfigFileWriter;
    private final String mFilename;
    private final File mDirectory;
    private final PeriodicServiceScheduler mPeriodicServiceScheduler;

    public ConfigSettingsLoader(final QuinoaContext quinoaContext,
                                final ConfigFileWriter configFileWriter,
                                final PeriodicServiceScheduler periodicServiceScheduler,
                                final File directory,
                                final String filename) {
        mQuinoaContext = quinoaContext;
        mConfigFileWriter = configFileWriter;
        mFilename = filename;
        mDirectory = directory;
        mPeriodicServiceScheduler = periodicServiceScheduler;
    }

    /**
     * The loader is added as a callback before the request runs, so a status reported during the
     * call can reach statusChanged; it is added again on every call.
     */
    public boolean download(final String userId, final int testingFeatureId, final ConfigDownloader configDownloader) {
        configDownloader.addCallback(this);
        return makeCall(userId, testingFeatureId, configDownloader);
    }

    /**
     * Gets config
     * @param userId                - The user the config is requested for
     * @param testingFeatureId      - The testing feature id sent with the request
     * @param configDownloader      - The preferred method of downloading
     */
    protected boolean makeCall(final String userId, final int testingFeatureId, final ConfigDownloader configDownloader) {
        // Both steps run in order on the calling thread: doInBackground produces the result, then
        // onPostExecute is handed that same result. Returns true only for DOWNLOAD_SUCCESS; any
        // other status returns false.
        ConfigDownloadRequest request = new ConfigDownloadRequest(userId, testingFeatureId);
        ConfigSettingsStatusResult result = configDownloader.doInBackground(request);
        configDownloader.onPostExecute(result);
        return result.getStatus() == ConfigSettingsStatus.DOWNLOAD_SUCCESS;
    }

    @Override
    public void statusChanged(final ConfigSettingsStatusResult newResult) {
        // Nothing happens unless the status is DOWNLOAD_SUCCESS and settings are present, so a
        // success without settings is ignored. The order is alarms, then the file write, then the
        // service start, so the service is started only after the write call has returned.
        if (newResult.getStatus().equals(ConfigSettingsStatus.DOWNLOAD_SUCCESS) && newResult.getSensorConfigSettings() != null) {
            updateAlarms(newResult.getSensorConfigSettings());
            saveNewConfiguration(newResult);
            updateCollectorServiceComponents();
        }
    }

    private void updateAlarms(SensorConfigSettings sensorConfigSettings) {
        mPeriodicServiceScheduler.updateErrorAlarm(sensorConfigSettings);
        mPeriodicServiceScheduler.updateNotificationChecker(sensorConfigSettings);
    }

    private void saveNewConfiguration(ConfigSettingsStatusResult newResult) {
        final File fileToWrite = new File(mDirectory, mFilename);
        mConfigFileWriter.write(fileToWrite, newResult);
    }

    private void updateCollectorServiceComponents() {
        final Intent intent = new Intent(mQuinoaContext.getContext(), CollectorService.class);
        // The true value for "extra_config_updated" marks this start of CollectorService as
        // following a configuration change.
        intent.putExtra("extra_config_updated", true);
        mQuinoaContext.startService(intent);
    }
}
