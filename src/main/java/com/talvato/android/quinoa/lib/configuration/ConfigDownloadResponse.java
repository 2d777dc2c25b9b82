/*
 * Gson model for the JSON reply of the configuration endpoint, mapping the config,
 * algorithm_settings, notification and is_sdk_active keys onto fields that ConfigDownloader reads
 * through the getters. Gson fills the fields by reflection, so any key absent from the JSON leaves
 * its field null.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.notifications.QuinoaNotification;

import java.util.Map;

class ConfigDownloadResponse {
    @SerializedName("config")
    private SensorConfigDownloadResponse mSensorConfigDownloadResponse;

    /**
     * Raw algorithm settings map whose values are whatever Gson produced from the JSON, such as
     * nested maps, strings, doubles or lists.
     */
    @SerializedName("algorithm_settings")
    private Map<String, Object> mAlgorithmConfigDownloadResponse;
    @SerializedName("notification")
    private QuinoaNotification mNotification;
    /**
     * Boxed Boolean, so a missing is_sdk_active key stays null instead of defaulting to false.
     */
    @SerializedName("is_sdk_active")
    private Boolean mIsSdkActive;


    public SensorConfigDownloadResponse getSensorConfigDownloadResponse() {
        return mSensorConfigDownloadResponse;
    }

    public Map<String, Object> getAlgorithmConfigDownloadResponse() {
        return mAlgorithmConfigDownloadResponse;
    }

    public QuinoaNotification getNotification() {
        return mNotification;
    }

    public Boolean getIsSdkActive() {
        return mIsSdkActive;
    }

    /**
     * Compares the sensor config, algorithm settings and notification with null-safe checks, and
     * mIsSdkActive takes no part in the comparison. It tests with instanceof, so an instance of a
     * subclass can compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        boolean equal;
        if (this == o) {
            equal = true;
        } else if (!(o instanceof ConfigDownloadResponse)) {
            equal = false;
        } else {
            final ConfigDownloadResponse that = (ConfigDownloadResponse) o;
            equal = (mAlgorithmConfigDownloadResponse != null ? mAlgorithmConfigDownloadResponse.equals(that.mAlgorithmConfigDownloadResponse)
                    : that.mAlgorithmConfigDownloadResponse == null)
                    && (mSensorConfigDownloadResponse != null ? mSensorConfigDownloadResponse.equals(that.mSensorConfigDownloadResponse)
                    : that.mSensorConfigDownloadResponse == null)
                    && (mNotification != null ? mNotification.equals(that.mNotification)
                    : that.mNotification == null);
        }
        return equal;
    }

    /**
     * Combines the same three fields that equals compares, counting a null field as 0, so equal
     * objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = mSensorConfigDownloadResponse != null ? mSensorConfigDownloadResponse.hashCode() : 0;
        result = 31 * result + (mAlgorithmConfigDownloadResponse != null ? mAlgorithmConfigDownloadResponse.hashCode() : 0);
        result = 31 * result + (mNotification != null ? mNotification.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConfigDownloadResponse{"
                + "mSensorConfigDownloadResponse=" + mSensorConfigDownloadResponse
                + ", mAlgorithmConfigDownloadResponse=" + mAlgorithmConfigDownloadResponse
                + ", mNotification=" + mNotification
                + '}';
    }

}
