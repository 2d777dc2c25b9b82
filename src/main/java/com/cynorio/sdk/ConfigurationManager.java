package com.cynorio.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.okhttp.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the placement Configuration and mirrors its three server-set fields into the
 * "com.cynorio.sdk" shared preferences.
 */
class ConfigurationManager {

    static final String PREFS_FILE_NAME                = "com.cynorio.sdk";
    static final String LOCATION_REQUEST_PRIO_KEY      = "location_request_priority";
    static final String COLLECT_AAID_KEY               = "collect_aaid";
    static final String COLLECT_SYNC_DATA_KEY          = "collect_sync_data";

    private Configuration config;
    private SharedPreferences settings;

    public ConfigurationManager(String placementID, String apiKey, Context appContext) {
        config = new Configuration(placementID, apiKey);
        // Mode 0 is Context.MODE_PRIVATE.
        settings = appContext.getSharedPreferences(PREFS_FILE_NAME, 0);
    }

    public Configuration getConfiguration() {
        return config;
    }

    /**
     * Download placement configuration from server and store it in application's SharedPreferences
     *
     * If the configuration response can't be read, then we fall back to the local settings instead.
     *
     * @param headers request headers
     * @param requestQueue that we should add the actual request to
     * @param callback chained callback for our internal request callback
     */
    public void initializeConfigurationFromServer(final Map<String, String> headers,
                                                  RequestQueue requestQueue,
                                                  final RequestCallback callback) {
        SyncData syncData = new SyncData();
        syncData.addPlacementID(config.placementID);
        String url = syncData.getConfigurationURL();

        RequestCallback configCallback = new RequestCallback() {
            @Override
            public void onRequestComplete(Exception e, Response resp) {
                try {
                    // The body is parsed before the status check. A null response, unreadable body
                    // or non-JSON body on any status goes to the catch block, and the stored
                    // values are reloaded.
                    JSONObject respObj = new JSONObject(resp.body().string());

                    // On a non-success status the current values are saved unchanged and the
                    // callback still gets the original exception.
                    if (resp.isSuccessful()) {
                        // A missing key throws before all three fields are set, but the catch
                        // reloads all three from preferences, so no partial update remains.
                        config.locationRequestPriority = respObj.getInt(LOCATION_REQUEST_PRIO_KEY);
                        config.collectAAID             = respObj.getBoolean(COLLECT_AAID_KEY);
                        config.collectSyncData         = respObj.getBoolean(COLLECT_SYNC_DATA_KEY);
                    }

                    saveConfigurationToPreferences();
                    callback.onRequestComplete(e, resp);

                } catch (Exception ex) {
                    loadConfigurationFromPreferences();
                    // The callback gets the parse exception in place of the original one.
                    callback.onRequestComplete(ex, resp);
                }
            }
        };

        requestQueue.addUnevictable(url, headers, configCallback);
        requestQueue.run();
    }

    /**
     * Save configuration object to application's SharedPreferences
     */
    void saveConfigurationToPreferences() {
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(LOCATION_REQUEST_PRIO_KEY, config.locationRequestPriority);
        editor.putBoolean(COLLECT_AAID_KEY, config.collectAAID);
        editor.putBoolean(COLLECT_SYNC_DATA_KEY, config.collectSyncData);

        editor.apply();
    }

    /**
     * Load configuration object from application's SharedPreferences
     */
    void loadConfigurationFromPreferences() {
        // Defaults when nothing was saved: priority 0, both collect flags false.
        config.locationRequestPriority = settings.getInt(LOCATION_REQUEST_PRIO_KEY, 0);
        config.collectAAID             = settings.getBoolean(COLLECT_AAID_KEY, false);
        config.collectSyncData         = settings.getBoolean(COLLECT_SYNC_DATA_KEY, false);
    }
}
