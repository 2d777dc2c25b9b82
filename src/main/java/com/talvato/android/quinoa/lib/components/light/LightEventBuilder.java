/*
 * Turns a configuration section into a light-sensor event producer. It validates the "interval"
 * setting and refuses to build when the light sensor reports itself unavailable. Otherwise it
 * passes the interval to the producer both as the sensor registration rate and as the window for a
 * TimeIntervalHelper.
 */
package com.talvato.android.quinoa.lib.components.light;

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

public class LightEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext,
                                      QuinoaContext quinoaContext) {
        // A null result means the key is absent. A zero or negative value is rejected next with
        // its own RuntimeException, so the producer never receives a non-positive interval.
        Long intervalConfig = config.getLongValue(
                "interval");

        if (intervalConfig == null) {
            throw new RuntimeException(
                    "The config key interval must be present");
        } else if (intervalConfig <= 0) {
            throw new RuntimeException(
                    "interval must be greater than zero");

        }

        // Availability is checked only after the config passes, so a missing or bad interval is
        // reported even on a device without the sensor.
        SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        if (!sensorHelper.getLight().isAvailable())
            throw new UnableToBuildSensorProducerException("Light sensor is not supported by the device");

        int interval = intervalConfig.intValue();
        // The int cast of the TimeConstants conversion becomes the rate given to registerListener,
        // while the unconverted interval sets the TimeIntervalHelper window.
        int rate = (int) TimeConstants.MICROSECOND.numMs(interval);
        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(interval);

        return new LightEventProducer(appContext, rate, new SensorTimestampConverter(), timeIntervalHelper);
    }

}
