/*
 * Checks that the config holds a positive intervalMs and that the device has a temperature sensor,
 * then builds a TemperatureEventProducer. That one interval sets both the sensor registration rate
 * and the TimeIntervalHelper throttle that drops readings arriving too early.
 */
package com.talvato.android.quinoa.lib.components.temperature;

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
 * A builder for a temperature event producer
 */
public class TemperatureEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext,
                                      QuinoaContext context) {
        Long intervalLong = config.getLongValue("intervalMs");

        // Both checks run before the sensor is queried, so a bad config fails the same way whether
        // or not the device has the sensor.
        if (intervalLong == null) {
            throw new RuntimeException("The config key intervalMs must be present");
        } else if (intervalLong <= 0) {
            throw new RuntimeException("intervalMs must be greater than zero");
        }

        SensorHelper sensorHelper = context.getSensorHelper();
        // A missing sensor raises the dedicated UnableToBuildSensorProducerException rather than a
        // plain RuntimeException, so callers can tell the two failures apart.
        if (!sensorHelper.getTemperature().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Temperature sensor is not supported by the device");
        }

        // The long is narrowed to int, so only values up to Integer.MAX_VALUE keep their value;
        // larger ones wrap.
        int intervalMs = (int) intervalLong.longValue();
        // The producer stores this value as its rate in microseconds, while the throttle below
        // keeps the millisecond value.
        int intervalUs = (int) TimeConstants.MICROSECOND.numMs(intervalMs);
        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(intervalMs);

        return new TemperatureEventProducer(appContext, intervalUs, new SensorTimestampConverter(), timeIntervalHelper);
    }
}
