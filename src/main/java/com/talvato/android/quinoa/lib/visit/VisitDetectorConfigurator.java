/*
 * Keeps the visit detector's state and tuning values in one multi-process SharedPreferences store,
 * named by VISIT_STORE. Objects such as the last arrival, the location history and the last
 * connected Wi-Fi info are saved as Gson JSON strings and parsed on read; an absent or empty
 * string means there is no value. Numbers go through the long overload of updateKey, and flags go
 * through putBoolean. Every write commits synchronously, so a read right after a save sees the new
 * value.
 */
package com.talvato.android.quinoa.lib.visit;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

public class VisitDetectorConfigurator {

    /**
     * Gson needs this runtime type token because generic element types are erased. Without it, the
     * history elements would not be parsed as LocationWrapper.
     */
    protected Type locationDequeType;
    static final String LAST_ARRIVAL_KEY = "LAST_ARRIVAL";
    static final String LOCATION_HISTORY_KEY = "visit_location_history";
    static final String VD_STAGE_KEY = "visit_detector_stage";
    static final String PARENT_CORRELATION_ID_KEY = "parent_correlation_id";
    static final String VISIT_ID_KEY = "visit_id";
    static final String VISIT_STORE = "visit_store";
    static final String INTERVAL_STATIONARY_KEY = "interval_stationary";
    static final String INTERVAL_MOVING_KEY = "interval_moving";
    static final String MOVING_THRESHOLD_KEY = "moving_threshold";
    static final String STOPPED_MOVING_THRESHOLD_KEY = "stopped_moving_threshold";
    static final String LOC_REQUEST_EXPIRATION_MS_KEY = "loc_request_expiration_ms";
    static final String LOC_REQUEST_INTERVAL_MS_KEY = "loc_request_interval_ms";
    static final String MAX_ACCURACY_TRAVEL_MS_KEY = "max_accuracy_travel_ms";
    static final String MAX_ACCURACY_STATIONARY_MS_KEY = "max_accuracy_stationary_ms";
    static final String NO_LOCATION_RESET_TIME_MS_KEY = "no_location_reset_time_ms";
    static final String MIN_LOC_UPDATE_INTERVAL_MS = "min_loc_update_interval_ms";
    static final String WIFI_DEPARTURE_ENABLED_KEY = "wifi_departure_enabled";
    static final String WIFI_ARRIVAL_ENABLED_KEY = "wifi_arrival_enabled";
    static final String WIFI_RECONNECT_WAIT_TIME_MS_KEY = "wifi_reconnect_wait_time_ms";
    static final String WIFI_DISCONNECT_WAIT_TIME_MS_KEY = "wifi_disconnect_wait_time_ms";
    static final String ATTACH_LOCATION_TO_WIFI_WAIT_TIME_MS_KEY = "attach_location_to_wifi_wait_time_ms";
    static final String CONFIG_ID_KEY = "config_id";
    static final String LAST_CONNECTED_WIFI_INFO_KEY = "last_connected_wifi_info";
    private Gson mGson;
    private SharedPreferences mReader;

    /**
     * Builds the deque type token once, then opens the shared store. Each reader and writer in
     * this class goes through mReader.
     */
    public VisitDetectorConfigurator(QuinoaContext context, Gson gson) {
        locationDequeType = new TypeToken<ArrayDeque<LocationWrapper>>() {}.getType();
        mReader = context.getMultiProcessSharedPreferences(VISIT_STORE);
        mGson = gson;
    }

    public void saveLastArrival(LocationWrapper lastArrival) {
        String lastArrivalJson = mGson.toJson(lastArrival);
        updateKey(LAST_ARRIVAL_KEY, lastArrivalJson);
    }

    /**
     * Removes the key rather than storing an empty string. This makes hasLastArrival return false
     * afterwards.
     */
    public void clearLastArrival() {
        SharedPreferences.Editor writer = mReader.edit();
        writer.remove(LAST_ARRIVAL_KEY);
        writer.commit();
    }

    /**
     * Returns null when nothing was saved or the stored string is empty. Otherwise it parses the
     * JSON written by saveLastArrival.
     */
    public LocationWrapper getLastArrival() {
        String lastArrivalJson = mReader.getString(LAST_ARRIVAL_KEY, "");
        return !TextUtils.isEmpty(lastArrivalJson) ?
                mGson.fromJson(lastArrivalJson, LocationWrapper.class) : null;
    }

    /**
     * Checks only whether the key exists, without parsing it. It tracks saveLastArrival and
     * clearLastArrival, not the content of the stored value.
     */
    public boolean hasLastArrival() {
        return mReader.contains(LAST_ARRIVAL_KEY);
    }

    public void saveLocationHistory(Deque<LocationWrapper> history) {
        String historyString = mGson.toJson(history);
        updateKey(LOCATION_HISTORY_KEY, historyString);
    }

    /**
     * Clears by writing an empty string rather than removing the key. getLocationHistory treats
     * this the same as a missing key.
     */
    public void clearLocationHistory() {
        updateKey(LOCATION_HISTORY_KEY, "");
    }

    /**
     * Never returns null. When no history is stored, it returns a new empty ArrayDeque with
     * initial capacity 2. The returned deque is a parsed copy, so changes made to it persist only
     * after saveLocationHistory is called.
     */
    public Deque<LocationWrapper> getLocationHistory() {
        String historyJson = mReader.getString(LOCATION_HISTORY_KEY, "");
        return !TextUtils.isEmpty(historyJson) ? mGson.fromJson(historyJson, locationDequeType) :
                new ArrayDeque<>(2);
    }

    public void updateStage(String stage) {
        updateKey(VD_STAGE_KEY, stage);
    }

    /**
     * Falls back to "stationary" until updateStage has stored a stage.
     */
    public String getCurrentStage() {
        return mReader.getString(VD_STAGE_KEY, "stationary");
    }

    /**
     * Creates a random UUID, stores it, and returns the same value. Later calls to
     * loadParentCorrelationId return it.
     */
    public String generateAndSaveParentCorrelationId() {
        String newCorrelationId = UUID.randomUUID().toString();
        updateKey(PARENT_CORRELATION_ID_KEY, newCorrelationId);
        return newCorrelationId;
    }

    /**
     * When nothing has been stored, the default is a new random UUID on each call, and it is not
     * saved. For example, two loads before any generate call return different ids.
     */
    public String loadParentCorrelationId() {
        return mReader.getString(PARENT_CORRELATION_ID_KEY, UUID.randomUUID().toString());
    }

    /**
     * Reads, increments and persists a counter on every call, so each call uses up one id. The
     * counter is stored as a string. With nothing stored, the default "0" gives 1 and "1" is
     * saved; the next call returns 2. A stored value that is not numeric makes Long.valueOf throw
     * NumberFormatException.
     */
    public long getVisitId() {
        long visitId = Long.valueOf(mReader.getString(VISIT_ID_KEY, String.valueOf(0))) + 1;
        updateKey(VISIT_ID_KEY, Long.toString(visitId));
        return visitId;
    }

    /**
     * Each save/get pair from here on stores one long under its own key. Its getter returns the
     * caller's default until the first save.
     */
    public void saveIntervalStationary(long intervalStationary) {
        updateKey(INTERVAL_STATIONARY_KEY, intervalStationary);
    }

    public long getIntervalStationary(long defaultValue) {
        return mReader.getLong(INTERVAL_STATIONARY_KEY, defaultValue);
    }

    public void saveIntervalMoving(long intervalMoving) {
        updateKey(INTERVAL_MOVING_KEY, intervalMoving);
    }

    public long getIntervalMoving(long defaultValue) {
        return mReader.getLong(INTERVAL_MOVING_KEY, defaultValue);
    }

    public void saveMovingThreshold(long movingThreshold) {
        updateKey(MOVING_THRESHOLD_KEY, movingThreshold);
    }

    public long getMovingThreshold(long defaultValue) {
        return mReader.getLong(MOVING_THRESHOLD_KEY, defaultValue);
    }

    public void saveStoppedMovingThreshold(long stoppedMovingThreshold) {
        updateKey(STOPPED_MOVING_THRESHOLD_KEY, stoppedMovingThreshold);
    }

    public long getStoppedMovingThreshold(long defaultValue) {
        return mReader.getLong(STOPPED_MOVING_THRESHOLD_KEY, defaultValue);
    }

    public void saveLocRequestExpirationMs(long locRequestExpirationMs) {
        updateKey(LOC_REQUEST_EXPIRATION_MS_KEY, locRequestExpirationMs);
    }

    public long getLocRequestExpirationMs(long defaultValue) {
        return mReader.getLong(LOC_REQUEST_EXPIRATION_MS_KEY, defaultValue);
    }

    public void saveLocRequestIntervalMs(long locRequestIntervalMs) {
        updateKey(LOC_REQUEST_INTERVAL_MS_KEY, locRequestIntervalMs);
    }

    public long getLocRequestIntervalMs(long defaultValue) {
        return mReader.getLong(LOC_REQUEST_INTERVAL_MS_KEY, defaultValue);
    }

    public void saveMaxAccuracyTravelMs(long maxAccuracyTravelMs) {
        updateKey(MAX_ACCURACY_TRAVEL_MS_KEY, maxAccuracyTravelMs);
    }

    public long getMaxAccuracyTravelMs(long defaultValue) {
        return mReader.getLong(MAX_ACCURACY_TRAVEL_MS_KEY, defaultValue);
    }

    public void saveMaxAccuracyStationaryMs(long maxAccuracyStationaryMs) {
        updateKey(MAX_ACCURACY_STATIONARY_MS_KEY, maxAccuracyStationaryMs);
    }

    public long getMaxAccuracyStationaryMs(long defaultValue) {
        return mReader.getLong(MAX_ACCURACY_STATIONARY_MS_KEY, defaultValue);
    }

    public void saveNoLocationResetTimeMs(long noLocationResetTimeMs) {
        updateKey(NO_LOCATION_RESET_TIME_MS_KEY, noLocationResetTimeMs);
    }

    public long getNoLocationResetTimeMs(long defaultValue) {
        return mReader.getLong(NO_LOCATION_RESET_TIME_MS_KEY, defaultValue);
    }

    public void saveMinLocUpdateIntervalMs(long minLocUpdateIntervalMs) {
        updateKey(MIN_LOC_UPDATE_INTERVAL_MS, minLocUpdateIntervalMs);
    }

    public long getMinLocUpdateIntervalMs(long defaultValue) {
        return mReader.getLong(MIN_LOC_UPDATE_INTERVAL_MS, defaultValue);
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so a null argument throws NullPointerException.
     */
    public void saveWifiDepartureEnabled(Boolean isWifiDepartureEnabled) {
        SharedPreferences.Editor writer = mReader.edit();
        writer.putBoolean(WIFI_DEPARTURE_ENABLED_KEY, isWifiDepartureEnabled);
        writer.commit();
    }

    /**
     * Reports false until a value has been saved.
     */
    public boolean isWifiDepartureEnabled() {
        return mReader.getBoolean(WIFI_DEPARTURE_ENABLED_KEY, false);
    }

    /**
     * Same pattern as the departure flag. A null argument also throws on unboxing.
     */
    public void saveWifiArrivalEnabled(Boolean isWifiArrivalEnabled) {
        SharedPreferences.Editor writer = mReader.edit();
        writer.putBoolean(WIFI_ARRIVAL_ENABLED_KEY, isWifiArrivalEnabled);
        writer.commit();
    }

    public boolean isWifiArrivalEnabled() {
        return mReader.getBoolean(WIFI_ARRIVAL_ENABLED_KEY, false);
    }

    public void saveWifiReconnectWaitTimeMs(long wifiReconnectWaitTimeMs) {
        updateKey(WIFI_RECONNECT_WAIT_TIME_MS_KEY, wifiReconnectWaitTimeMs);
    }

    public long getWifiReconnectWaitTimeMs(long defaultValue) {
        return mReader.getLong(WIFI_RECONNECT_WAIT_TIME_MS_KEY, defaultValue);
    }

    public void saveWifiDisconnectWaitTimeMs(long wifiDisconnectWaitTimeMs) {
        updateKey(WIFI_DISCONNECT_WAIT_TIME_MS_KEY, wifiDisconnectWaitTimeMs);
    }

    public long getWifiDisconnectWaitTimeMs(long defaultValue) {
        return mReader.getLong(WIFI_DISCONNECT_WAIT_TIME_MS_KEY, defaultValue);
    }

    public void saveAttachLocationToWifiWaitTimeMs(long attachLocationToWifiWaitTimeMs) {
        updateKey(ATTACH_LOCATION_TO_WIFI_WAIT_TIME_MS_KEY, attachLocationToWifiWaitTimeMs);
    }

    public long getAttachLocationToWifiWaitTimeMs(long defaultValue) {
        return mReader.getLong(ATTACH_LOCATION_TO_WIFI_WAIT_TIME_MS_KEY, defaultValue);
    }

    public void saveConfigId(long configId) {
        updateKey(CONFIG_ID_KEY, configId);
    }

    /**
     * Returns -1 when no config id has been saved. Unlike the tuning getters, it takes no caller
     * default.
     */
    public long getConfigId() {
        return mReader.getLong(CONFIG_ID_KEY, -1L);
    }

    /**
     * Stored as Gson JSON and read back by getLastConnectedWifiInfo.
     */
    public void saveLastConnectedWifiInfo(VisitWifiInfo wifiInfo) {
        String wifiInfoJson = mGson.toJson(wifiInfo);
        updateKey(LAST_CONNECTED_WIFI_INFO_KEY, wifiInfoJson);
    }

    /**
     * Returns null when nothing was saved or the stored string is empty.
     */
    public VisitWifiInfo getLastConnectedWifiInfo() {
        String lastConnectedWifiInfoJson = mReader.getString(LAST_CONNECTED_WIFI_INFO_KEY, "");
        return !TextUtils.isEmpty(lastConnectedWifiInfoJson) ?
                mGson.fromJson(lastConnectedWifiInfoJson, VisitWifiInfo.class) : null;
    }

    /**
     * commit blocks until the store is written, and its success result is ignored. Keys written
     * here hold strings, including the visit id counter, so they must be read with getString.
     */
    private void updateKey(String key, String value) {
        SharedPreferences.Editor writer = mReader.edit();
        writer.putString(key, value);
        writer.commit();
    }

    /**
     * Keys written here hold longs and must be read with getLong. SharedPreferences throws
     * ClassCastException when a stored value is read as another type.
     */
    private void updateKey(String key, long value) {
        SharedPreferences.Editor writer = mReader.edit();
        writer.putLong(key, value);
        writer.commit();
    }
}
