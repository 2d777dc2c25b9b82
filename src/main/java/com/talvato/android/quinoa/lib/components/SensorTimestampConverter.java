package com.talvato.android.quinoa.lib.components;

/**
 * Turns sensor event timestamps into milliseconds.
 */
public class SensorTimestampConverter {

    public long convertNanosTimestampToMillis(long timestampNanos) {
        return timestampNanos / 1000000L;
    }
}
