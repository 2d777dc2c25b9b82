/*
 * Turns a configuration section into an accelerometer event producer. It requires a positive
 * "interval" value and throws UnableToBuildSensorProducerException when the device has no
 * accelerometer. It then converts the interval with TimeConstants.MICROSECOND and passes it, with
 * a new SensorTimestampConverter, to the producer.
 */
package com.talvato.android.quinoa.lib.components.accelerometer;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorComponentBuilder;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;
import com.talvato.android.quinoa.lib.components.UnableToBuildSensorProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

/**
 * Builds an <code>AccelerometerEventProducer</code>
 */
public class AccelerometerEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection configSection, AppContext appContext, QuinoaContext context) {
        // A missing key and a zero or negative value are both rejected with a plain
        // RuntimeException before the device is checked, so a bad config fails the same way on
        // every device.
        final Long interval = configSection.getLongValue("interval");
        if (interval == null) {
            throw new RuntimeException("The config key interval must be present");
        }

        if (interval <= 0) {
            throw new RuntimeException("interval must be greater than zero");
        }

        final SensorHelper sensorHelper = context.getSensorHelper();
        if (!sensorHelper.getAccelerometer().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Accelerometer is not supported by the device");
        }

        final int rateInUs = (int) TimeConstants.MICROSECOND.numMs(interval.intValue());

        return new AccelerometerEventProducer(appContext, rateInUs, new SensorTimestampConverter());
    }
}
