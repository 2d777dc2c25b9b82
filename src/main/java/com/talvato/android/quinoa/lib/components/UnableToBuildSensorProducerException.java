package com.talvato.android.quinoa.lib.components;

/**
 * The device cannot give a component's data, for example because it lacks the sensor.
 */
public class UnableToBuildSensorProducerException extends RuntimeException {
    public UnableToBuildSensorProducerException(String message) {
        super(message);
    }
}
