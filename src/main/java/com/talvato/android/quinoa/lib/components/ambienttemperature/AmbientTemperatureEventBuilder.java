/*
 * Turns a config section into an ambient temperature producer. It reads intervalMs and rejects a
 * missing or non-positive value. It then checks through the SensorHelper that the device has the
 * sensor, and only after that builds the producer. The one millisecond interval drives two things:
 * a rate converted through TimeConstants and handed to sensor registration, and a
 * TimeIntervalHelper that the producer consults before passing each reading on.
 */
package com.talvato.android.quinoa.lib.components.ambienttemperature;

import android.support.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorComponentBuilder;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;
import com.talvato.android.quinoa.lib.components.UnableToBuildSensorProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;
import com.talvato.android.quinoa.lib.helpers.TimeIntervalHelper;

/**
 * Builds {@see AmbientTemperatureEventProducer}s based on the configuration options supplied
 */
public class AmbientTemperatureEventBuilder implements ISensorComponentBuilder {
    @Override
    public ISensorEventProducer build(@NonNull ConfigSection sectionConfig, @NonNull AppContext appContext, @NonNull QuinoaContext quinoaContext) {
        //check that desired intervalMS is present and > 0
        Long intervalMs = sectionConfig.getLongValue("intervalMs");
        // Config is checked before the device, so a bad section fails with a plain
        // RuntimeException even on a device that lacks the sensor.
        if(intervalMs == null) {
            throw new RuntimeException("The config key intervalMs must be present");
        } else if(intervalMs <= 0) {
            throw new RuntimeException("intervalMs must be greater than zero");
        }
        SensorHelper sensorHelper = quinoaContext.getSensorHelper();

        if (!sensorHelper.getAmbientTemperature().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Ambient Temperature sensor is not supported by the device");
        }

        //Here if the config values were supplied
        int milliseconds = (int) (long)intervalMs;
        // For intervalMs 500, milliseconds is 500 and the helper is built with 500. The converted
        // value becomes the producer's rate in microseconds.
        int microseconds = (int) TimeConstants.MICROSECOND.numMs(milliseconds);
        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(milliseconds);

        return new AmbientTemperatureEventProducer(appContext, microseconds, new SensorTimestampConverter(), timeIntervalHelper);
    }
}
