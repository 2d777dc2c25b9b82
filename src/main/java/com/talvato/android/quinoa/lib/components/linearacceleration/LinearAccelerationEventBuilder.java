/*
 * Builds a linear-acceleration event producer from a configuration section, reading the key
 * "intervalMs". A missing or non-positive value throws a RuntimeException, and an unavailable
 * linear-acceleration sensor throws UnableToBuildSensorProducerException.
 */
package com.talvato.android.quinoa.lib.components.linearacceleration;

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

public class LinearAccelerationEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext,
            QuinoaContext quinoaContext) {
        // Null here means the key is absent, which is reported separately from a zero or negative
        // value.
        Long intervalMsConfig = config.getLongValue("intervalMs");
        if (intervalMsConfig == null) {
            throw new RuntimeException(
                    "The config key intervalMs must be present.");
        } else if (intervalMsConfig <= 0) {
            throw new RuntimeException(
                    "intervalMs must be greater than zero.");
        }

        // The sensor check runs only after the config is valid, so config errors surface first on
        // any device.
        SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        if (!sensorHelper.getLinearAcceleration().isAvailable())
            throw new UnableToBuildSensorProducerException(
                    "Linear Acceleration sensor is not supported by the device");

        // The interval is narrowed to int once and used twice: converted through TimeConstants for
        // the registration rate, and unconverted as the TimeIntervalHelper window.
        int interval = intervalMsConfig.intValue();
        int rate = (int) TimeConstants.MICROSECOND.numMs(interval);
        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(interval);

        return new LinearAccelerationEventProducer(appContext, rate,
                new SensorTimestampConverter(), timeIntervalHelper);
    }
}
