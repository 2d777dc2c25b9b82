/*
 * Turns a config section into a barometer producer. It reads the interval key, rejects a missing
 * or non-positive value, and checks through the SensorHelper that the device has a barometer
 * before building the producer. The millisecond interval feeds both the microsecond rate converted
 * through TimeConstants for sensor registration and the TimeIntervalHelper that decides which
 * readings are forwarded.
 */
package com.talvato.android.quinoa.lib.components.barometer;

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
 * Builds {@see BarometerEventProducer}s based on the configuration options supplied
 */
public class BarometerEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(@NonNull ConfigSection sectionConfig, @NonNull AppContext appContext, @NonNull QuinoaContext quinoaContext) {
        //check that desired interval is present and > 0
        Long intervalMs = sectionConfig.getLongValue("interval");
        // The key read here is interval, not intervalMs, although the value is treated as
        // milliseconds.
        if(intervalMs == null) {
            throw new RuntimeException("The config key interval must be present");
        } else if(intervalMs <= 0) {
            throw new RuntimeException("interval must be greater than zero");
        }

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();

        // The device check comes after config validation, so a missing interval is reported even
        // when no barometer exists.
        if (!sensorHelper.getBarometer().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Barometer is not supported by the device");
        }

        //Here if the config values were supplied
        int milliseconds = (int) (long)intervalMs;
        int microseconds = (int) TimeConstants.MICROSECOND.numMs(milliseconds);
        // For an interval of 1000, the helper is built with 1000 and the producer gets the
        // converted microsecond rate.
        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(milliseconds);

        return new BarometerEventProducer(appContext, microseconds, new SensorTimestampConverter(), timeIntervalHelper);
    }
}
