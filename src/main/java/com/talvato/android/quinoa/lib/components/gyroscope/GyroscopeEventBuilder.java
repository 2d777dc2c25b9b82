/*
 * Builds a GyroscopeEventProducer from a config section. It requires a positive interval value,
 * checks through the context's SensorHelper that a gyroscope is present, and derives the
 * registration rate from the interval. No TimeIntervalHelper is created, so the interval only sets
 * the sensor rate and the producer forwards every reading it receives.
 */
package com.talvato.android.quinoa.lib.components.gyroscope;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorComponentBuilder;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;
import com.talvato.android.quinoa.lib.components.UnableToBuildSensorProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

public class GyroscopeEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection configSection, AppContext appContext, QuinoaContext quinoaContext) {
        // The key here is "interval", not "intervalMs"; a missing key yields null and throws
        // before any unboxing.
        Long interval = configSection.getLongValue("interval");
        if (interval == null) {
            throw new RuntimeException("The config key interval must be present");
        }

        if (interval <= 0) {
            throw new RuntimeException("interval must be greater than zero");
        }

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();

        // Missing hardware raises UnableToBuildSensorProducerException rather than the
        // RuntimeException used for bad configuration.
        if (!sensorHelper.getGyroscope().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Gyroscope is not supported by the device");
        }

        int rateUs = (int) TimeConstants.MICROSECOND.numMs(interval.intValue());

        return new GyroscopeEventProducer(appContext, rateUs, new SensorTimestampConverter());
    }
}
