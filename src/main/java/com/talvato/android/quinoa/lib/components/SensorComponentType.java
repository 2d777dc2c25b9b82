/*
 * Enumerates the sensor and data-source kinds a configuration can name, flags some of them as
 * high-frequency, and maps an exact constant name back to its constant.
 */
package com.talvato.android.quinoa.lib.components;

public enum SensorComponentType {
    LOCATION_NETWORK_PROVIDER, LOCATION_GPS_PROVIDER, GPS_STATUS, BATTERY, ACTIVITY, BAROMETER, DEVICE_INFO,
    WIFI, LOCATION_PASSIVE_PROVIDER, BATTERY_EVENT, ESTIMOTE, FUSED_LOCATION, PLACES,
    ACCELEROMETER(true), LIGHT, GYROSCOPE(true), PROXIMITY, ORIENTATION(true), MAGNETIC_FIELD(true),
    BLUETOOTH, LINEAR_ACCELERATION(true), GRAVITY(true), RELATIVE_HUMIDITY,
    TEMPERATURE, AMBIENT_TEMPERATURE, ROTATION_VECTOR(true), STEP_COUNTER, SIGNIFICANT_MOTION;

    private boolean mIsHighFrequency;

    /**
     * Constants declared without an argument are not high-frequency. Only the seven that pass true
     * report true: accelerometer, gyroscope, orientation, magnetic field, linear acceleration,
     * gravity and rotation vector.
     */
    private SensorComponentType() {
        this(false);
    }

    private SensorComponentType(final boolean isHighFrequency) {
        mIsHighFrequency = isHighFrequency;
    }

    public boolean isHighFrequency() {
        return mIsHighFrequency;
    }

    /**
     * Scans values() in order with a case-sensitive match. An unknown or null name returns null
     * rather than throwing as valueOf would, so "gps_status" yields null.
     */
    public static SensorComponentType getByName(final String name) {
        for (final SensorComponentType value : SensorComponentType.values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }

        return null;
    }
}
