/*
 * Holds the outcome of a configuration load or download: a status, optional sensor settings and an
 * optional SDK-active flag. The shorter constructors pass null for whatever they leave out.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.support.annotation.Nullable;

import com.talvato.android.quinoa.lib.components.SensorConfigSettings;

public class ConfigSettingsStatusResult {

    private final SensorConfigSettings mSensorConfigSettings;
    private final ConfigSettingsStatus mStatus;
    /**
     * Null means no value was supplied, which hasSdkActiveValue reports.
     */
    private final Boolean mIsSdkActive;

    public ConfigSettingsStatusResult(ConfigSettingsStatus status) {
        this(status, null, null);
    }

    public ConfigSettingsStatusResult(ConfigSettingsStatus status, SensorConfigSettings sensorConfigSettings) {
        this(status, sensorConfigSettings, null);
    }

    public ConfigSettingsStatusResult(ConfigSettingsStatus status, SensorConfigSettings sensorConfigSettings, Boolean isSdkActive) {
        mSensorConfigSettings = sensorConfigSettings;
        mStatus = status;
        mIsSdkActive = isSdkActive;
    }

    @Nullable
    public SensorConfigSettings getSensorConfigSettings() {
        return mSensorConfigSettings;
    }

    public ConfigSettingsStatus getStatus() {
        return mStatus;
    }

    public boolean hasSdkActiveValue() {
        return mIsSdkActive != null;
    }

    /**
     * Call only after hasSdkActiveValue returns true: the return unboxes mIsSdkActive, and
     * unboxing null throws NullPointerException.
     */
    public boolean isSdkActive() {
        return mIsSdkActive;
    }

    /**
     * Equality looks only at status and settings, so two results that differ only in the
     * SDK-active flag are equal. Status is compared by reference and settings by their equals,
     * with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;

        if (this != o) {
            if (!(o instanceof ConfigSettingsStatusResult)) {
                result = false;
            } else {
                ConfigSettingsStatusResult that = (ConfigSettingsStatusResult)o;

                if (mStatus != that.mStatus) {
                    result = false;
                } else {
                    if (mSensorConfigSettings != null) {
                        result = mSensorConfigSettings.equals(that.mSensorConfigSettings);
                    } else {
                        result = that.mSensorConfigSettings == null;
                    }
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals: the status hash times 31 plus the settings hash,
        // with 0 for a null, so equal results hash alike.
        return (mStatus != null ? mStatus.hashCode() : 0) * 31
                + (mSensorConfigSettings != null ? mSensorConfigSettings.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ConfigSettingsStatusResult{" +
                "mSensorConfigSettings=" + mSensorConfigSettings +
                ", mStatus=" + mStatus +
                '}';
    }
}
