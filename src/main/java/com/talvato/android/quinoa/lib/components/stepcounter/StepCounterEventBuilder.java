/*
 * Builds the step-counter producer from a config section. It reads an optional intervalMs, falls
 * back to DEFAULT_INTERVAL when the key is absent, and checks that the device has a step counter.
 * It then passes the interval to the producer as a TimeIntervalHelper that throttles how often
 * events go out.
 */
package com.talvato.android.quinoa.lib.components.stepcounter;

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

public class StepCounterEventBuilder implements ISensorComponentBuilder {

    // Default to 10 seconds
    static final long DEFAULT_INTERVAL = TimeConstants.SECOND.numMs(10);

    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext, QuinoaContext quinoaContext) {
        Long intervalMs = config.getLongValue("intervalMs");
        // A missing key gives the default. A value of 0 or -500 throws before the sensor is
        // checked, and 2500 is passed on unchanged.
        if (intervalMs == null) {
            intervalMs = DEFAULT_INTERVAL;
        } else if (intervalMs <= 0) {
            throw new RuntimeException("intervalMs must be greater than zero");
        }

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();

        if (!sensorHelper.getStepCounter().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Step Counter sensor is not supported by the device");
        }

        // Unlike the significant-motion builder, this gives the producer no SensorHelper; the
        // producer fetches one from the QuinoaContext on each start and stop.
        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(intervalMs);
        return new StepCounterEventProducer(appContext, new SensorTimestampConverter(), timeIntervalHelper);
    }
}
