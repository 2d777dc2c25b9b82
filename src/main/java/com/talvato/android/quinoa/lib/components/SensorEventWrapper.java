/*
 * Snapshots an Android SensorEvent into a value object holding the reading's values, its accuracy
 * and its timestamp in milliseconds. Instances come only from the static factory, which uses a
 * SensorTimestampConverter to turn the event's nanosecond timestamp into milliseconds. equals and
 * hashCode compare the contents of the values array, so two snapshots of identical readings are
 * equal.
 */
package com.talvato.android.quinoa.lib.components;

import android.hardware.SensorEvent;

import java.util.Arrays;

public class SensorEventWrapper {
    private final int mAccuracy;
    private final float[] mValues;
    private final long mSensorTimeInMillis;

    /**
     * Private so that every instance gets its time through the converter in the factory.
     */
    private SensorEventWrapper(final SensorEvent sensorEvent, final long sensorTimeInMillis) {
        // Cloning detaches the snapshot, so later writes to the event's own array do not reach it.
        this.mValues = sensorEvent.values.clone();
        this.mAccuracy = sensorEvent.accuracy;
        this.mSensorTimeInMillis = sensorTimeInMillis;
    }

    public static SensorEventWrapper createSensorEventWrapper(final SensorEvent sensorEvent, final SensorTimestampConverter timestampConverter) {
        return new SensorEventWrapper(sensorEvent, timestampConverter.convertNanosTimestampToMillis(sensorEvent.timestamp));
    }

    /**
     * Returns the internal array itself, not a copy, so a caller writing into it changes this
     * wrapper's equality and hash.
     */
    public float[] getValues() {
        return mValues;
    }

    public int getAccuracy() {
        return mAccuracy;
    }

    public long getSensorTimeInMillis() {
        return mSensorTimeInMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SensorEventWrapper)) return false;

        SensorEventWrapper that = (SensorEventWrapper) o;

        if (mAccuracy != that.mAccuracy) return false;
        if (mSensorTimeInMillis != that.mSensorTimeInMillis) return false;
        return Arrays.equals(mValues, that.mValues);

    }

    @Override
    public int hashCode() {
        int result = mValues != null ? Arrays.hashCode(mValues) : 0;
        result = 31 * result + mAccuracy;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (mSensorTimeInMillis ^ (mSensorTimeInMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SensorEventWrapper{" +
                "mAccuracy=" + mAccuracy +
                ", mValues=" + Arrays.toString(mValues) +
                ", mSensorTimeInMillis=" + mSensorTimeInMillis +
                '}';
    }
}
