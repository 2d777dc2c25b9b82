/*
 * Fetches configuration over HTTP with OkHttp and turns the reply into a
 * ConfigSettingsStatusResult. doInBackground builds the URL from the request, runs the call
 * synchronously and hands the response to parseResponse. In normal mode parseResponse saves the
 * notification and converts the config section into SensorConfigSettings; in log mode it records
 * the server's SDK-active flag instead. onPostExecute then either notifies the registered
 * callbacks or, in log mode, broadcasts a start or stop action to RestartReceiver. Network errors
 * and missing sections alike end as a DOWNLOAD_FAILURE result rather than an exception.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.content.Intent;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.RestartReceiver;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Sense360;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.ContinuousComponentType;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.DeviceInfoParamsInterceptor;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.helpers.QueryParamsInterceptor;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotification;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the configuration from the server and parses the response into
 * sensor, general and continuous config settings.
 */

public class ConfigDownloader {
    private static final Tracer TRACER = new Tracer("ConfigDownloader");

    /**
     * Owned copy of the constructor's callbacks, so addCallback works even when the caller
     * supplied an immutable list.
     */
    private final List<IConfigSettingsStatusCallback> mCallbacks = new ArrayList<>(5);
    private final QuinoaContext mQuinoaContext;
    private final QuinoaNotificationManager mQuinoaNotificationManager;
    private final SdkManager mSdkManager;
    /**
     * Selects log mode: parseResponse then stores only the SDK-active flag, and onPostExecute
     * skips the callbacks in favour of the RestartReceiver broadcast.
     */
    private final boolean mLogDeviceInfoAndCheckSdkState;

    public ConfigDownloader(final List<IConfigSettingsStatusCallback> callbacks, final QuinoaContext quinoaContext, final QuinoaNotificationManager quinoaNotificationManager, final SdkManager sdkManager, final boolean logDeviceInfoAndCheckSdkState) {
        mCallbacks.addAll(callbacks);
        mQuinoaContext = quinoaContext;
        mQuinoaNotificationManager = quinoaNotificationManager;
        mSdkManager = sdkManager;
        mLogDeviceInfoAndCheckSdkState = logDeviceInfoAndCheckSdkState;
    }

    /**
     * Only the first request is used, and OkHttp's execute() blocks the calling thread until the
     * reply arrives. Any exception, including one from an empty argument array or an unparsable
     * base URL, goes to the HTTP exception handler and becomes DOWNLOAD_FAILURE.
     */
    protected ConfigSettingsStatusResult doInBackground(final ConfigDownloadRequest... configRequest) {
        ConfigSettingsStatusResult result;
        try {
            HttpUrl url = buildUrl(configRequest[0]);

            TRACER.trace("Getting configuration from url " + url);

            final OkHttpClient okHttpClient = getOkHttpClient(configRequest[0].getUserId());

            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();

            final Response response = okHttpClient.newCall(request).execute();
            result = parseResponse(response);

        } catch (Exception e) {
            getHttpExceptionHandler().handle(TRACER, e);

            result = new ConfigSettingsStatusResult(ConfigSettingsStatus.DOWNLOAD_FAILURE);
        }

        return result;
    }

    protected void onPostExecute(ConfigSettingsStatusResult result) {
        // Outside log mode every callback receives the result, success or failure. In log mode
        // nothing is broadcast unless the download succeeded and the server sent is_sdk_active;
        // true maps to FORCE_START and false to FORCE_STOP.
        if (mCallbacks != null && !mLogDeviceInfoAndCheckSdkState) {
            for (final IConfigSettingsStatusCallback callback : mCallbacks) {
                callback.statusChanged(result);
            }
        } else if (mLogDeviceInfoAndCheckSdkState && result.getStatus() == ConfigSettingsStatus.DOWNLOAD_SUCCESS && result.hasSdkActiveValue()) {
            TRACER.trace("Received isSdkActive = " + result.isSdkActive());
            final Intent toggleIntent = mQuinoaContext.createIntent(RestartReceiver.class);
            toggleIntent.setAction(result.isSdkActive() ? "com.talvato.android.quinoa.lib.intent.action.FORCE_START" : "com.talvato.android.quinoa.lib.intent.action.FORCE_STOP");
            mQuinoaContext.sendBroadcast(toggleIntent);
        }
    }

    protected OkHttpClient getOkHttpClient(final String userId) {
        // newBuilder() derives a client that shares the singleton's connection pool and
        // dispatcher. The per-user query parameter and device info interceptors are added to this
        // derived client only, leaving the shared client unchanged.
        return OkHttpSingleton.getInstance()
                .getOkHttpClient()
                .newBuilder()
                .addInterceptor(new QueryParamsInterceptor(mQuinoaContext, userId))
                .addInterceptor(getDeviceInfoParamsInterceptor())
                .build();
    }

    DeviceInfoParamsInterceptor getDeviceInfoParamsInterceptor() {
        final DeviceServices deviceServices = new DeviceServices(mQuinoaContext);
        final SdkManager sdkManager = new SdkManager(mQuinoaContext);
        // Opt-out status is read when the interceptor is built, so each download reflects the
        // state at request time.
        final boolean isPermanentlyStopped = Sense360.isUserOptedOut(mQuinoaContext.getContext());
        return new DeviceInfoParamsInterceptor(deviceServices, sdkManager, isPermanentlyStopped);
    }

    HttpExceptionHandler getHttpExceptionHandler() {
        return new HttpExceptionHandler();
    }

    protected String getBaseUrl() {
        return QuinoaSettingsManager.getInstance().getConfigurationEndpoint();
    }

    HttpUrl buildUrl(final ConfigDownloadRequest configRequest) {
        final DeviceServices deviceServices = new DeviceServices(mQuinoaContext);
        // Wi-Fi state is sampled once and sent as the w parameter, "true" or "false".
        final String wifiConnected = Boolean.toString(deviceServices.isWifiConnected());

        final HttpUrl httpUrl = HttpUrl.parse(getBaseUrl());

        final HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();

        httpUrlBuilder.addQueryParameter("w", wifiConnected);

        // With Wi-Fi connected and feature id 7 the URL gains w=true and test=7; with id 0 only
        // w=true is added.
        if (configRequest.hasTestingFeature()) {
            httpUrlBuilder.addQueryParameter("test", String.valueOf(configRequest.getTestingFeatureId()));
        }

        return httpUrlBuilder.build();
    }

    /**
     * Callbacks added here are notified by onPostExecute only outside log mode.
     */
    public void addCallback(final IConfigSettingsStatusCallback newCallback) {
        mCallbacks.add(newCallback);
    }

    private ConfigSettingsStatusResult parseResponse(Response response) {
        try {

            final String prefix =  (mLogDeviceInfoAndCheckSdkState ? "Log Device Info and Check SDK State " : "");

            TRACER.trace(prefix + "HTTP Code is " + response.code());

            // A non-2xx reply has its body closed and falls through to DOWNLOAD_FAILURE. On the
            // success path OkHttp's string() reads the body and closes it.
            if (response.isSuccessful()) {
                final String responseBodyString = response.body().string();
                TRACER.trace("Received response: " + responseBodyString);
                final ConfigDownloadResponse configDownloadResponse = GlobalGson.INSTANCE.fromJson(responseBodyString, ConfigDownloadResponse.class);

                if (mLogDeviceInfoAndCheckSdkState) {
                    // In log mode the config section is ignored, and the result carries no sensor
                    // settings, only the server's is_sdk_active value for onPostExecute.
                    mSdkManager.setSdkActive(configDownloadResponse.getIsSdkActive());
                    return new ConfigSettingsStatusResult(ConfigSettingsStatus.DOWNLOAD_SUCCESS, null, configDownloadResponse.getIsSdkActive());
                } else {
                    final QuinoaNotification quinoaNotification = configDownloadResponse.getNotification();
                    TRACER.trace("Received notification: " + quinoaNotification);
                    // The notification is saved before conversion, so it is kept even when the
                    // config section later proves invalid and the result is DOWNLOAD_FAILURE.
                    mQuinoaNotificationManager.saveNotification(quinoaNotification);
                    final SensorConfigSettings sensorConfigSettings = convertToSensorConfigSettings(configDownloadResponse.getSensorConfigDownloadResponse());
                    return new ConfigSettingsStatusResult(ConfigSettingsStatus.DOWNLOAD_SUCCESS, sensorConfigSettings);
                }
            } else {
                response.body().close();
            }
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
        return new ConfigSettingsStatusResult(ConfigSettingsStatus.DOWNLOAD_FAILURE);
    }


    /**
     * Checks the config object, then its id, then the COMPONENTS, GENERAL and CONTINUOUS sections,
     * in that order. The first missing one throws ConfigDownloadException, which parseResponse
     * turns into DOWNLOAD_FAILURE. The name is not checked and may be null.
     */
    private SensorConfigSettings convertToSensorConfigSettings(SensorConfigDownloadResponse sensorConfigDownloadResponse) throws ConfigDownloadException {

        if (sensorConfigDownloadResponse == null) {
            throw new ConfigDownloadException("Sensor config cannot be null.");
        }

        final Integer id = sensorConfigDownloadResponse.getId();
        final String name = sensorConfigDownloadResponse.getName();

        if (id == null) {
            throw new ConfigDownloadException("Missing config id");
        }

        // Gson decodes JSON objects into maps, so each section is cast to Map. A section that is
        // not an object throws ClassCastException, which parseResponse also catches.
        final Map<String, Object> componentSettings = (Map<String, Object>) sensorConfigDownloadResponse.getSettings().get("COMPONENTS");

        if (componentSettings == null) {
            throw new ConfigDownloadException("Missing component settings");
        }

        final Map<String, Object> generalSettings = (Map<String, Object>) sensorConfigDownloadResponse.getSettings().get("GENERAL");

        if (generalSettings == null) {
            throw new ConfigDownloadException("Missing general settings");
        }

        final Map<String, Object> continuousSettings = (Map<String, Object>) sensorConfigDownloadResponse.getSettings().get("CONTINUOUS");

        if (continuousSettings == null) {
            throw new ConfigDownloadException("Missing continuous settings");
        }

        final SensorConfigSettings sensorConfigSettings = new SensorConfigSettings(id, name);

        addComponents(sensorConfigSettings, componentSettings);

        addGeneralConfigs(sensorConfigSettings, generalSettings);

        addContinuousComponents(sensorConfigSettings, continuousSettings);

        TRACER.trace("Converted response: " + sensorConfigSettings);

        return sensorConfigSettings;
    }

    /**
     * A key with no matching SensorComponentType is traced and skipped rather than failing the
     * download, so a section holding one known and one unknown key yields a single sensor section.
     */
    private void addComponents(final SensorConfigSettings sensorConfigSettings, final Map<String, Object> componentSettings) {
        for (final String componentName : componentSettings.keySet()) {
            final SensorComponentType componentType = SensorComponentType.getByName(componentName);

            if (componentType != null) {
                final Map<String, Object> settingsForSensor = (Map<String, Object>) componentSettings.get(componentName);
                sensorConfigSettings.addSensorSection(componentType, settingsForSensor);
            } else {
                TRACER.traceError(new ConfigDownloadException("Missing SensorComponentType for " + componentName));
            }
        }
    }

    /**
     * Applies the same skip-unknown rule as addComponents, keyed by GeneralConfigType.
     */
    private void addGeneralConfigs(final SensorConfigSettings sensorConfigSettings, final Map<String, Object> generalSettings) {
        for (final String configTypeName : generalSettings.keySet()) {
            final GeneralConfigType generalConfigType = GeneralConfigType.getByName(configTypeName);

            if (generalConfigType != null) {
                final Map<String, Object> generalSetting = (Map<String, Object>) generalSettings.get(configTypeName);
                sensorConfigSettings.addGeneralSection(generalConfigType, generalSetting);
            } else {
                TRACER.traceError(new ConfigDownloadException("Missing GeneralConfigType for " + configTypeName));
            }
        }
    }

    /**
     * Applies the same skip-unknown rule, keyed by ContinuousComponentType. An empty section adds
     * nothing but still counts as present.
     */
    private void addContinuousComponents(final SensorConfigSettings sensorConfigSettings, final Map<String, Object> continuousSettings) {
        for (final String componentName : continuousSettings.keySet()) {
            final ContinuousComponentType componentType = ContinuousComponentType.getByName(componentName);

            if (componentType != null) {
                final Map<String, Object> settings = (Map<String, Object>) continuousSettings.get(componentName);
                sensorConfigSettings.addContinuousSection(componentType, settings);
            } else {
                TRACER.traceError(new ConfigDownloadException("Missing ContinuousComponentType for " + componentName));
            }
        }
    }

}
