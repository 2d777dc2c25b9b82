package com.talvato.android.quinoa.lib.components;

import android.hardware.Sensor;

/**
 * A sensor of the device, or none when the device lacks that type.
 */
public class SensorWrapper {
    private final Sensor mSensor;

    public SensorWrapper(Sensor sensor) {
        mSensor = sensor;
    }

    public Sensor getSensor() {
        return mSensor;
    }

    public boolean isAvailable() {
        return mSensor != null;
    }
}
