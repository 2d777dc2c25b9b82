/*
 * Validates the intervalMs configuration value, checks that the device exposes a relative humidity
 * sensor, and builds a RelativeHumidityEventProducer from both. The same millisecond interval
 * feeds two things. One is the sensor rate handed to the producer, derived through TimeConstants.
 * The other is a TimeIntervalHelper that the producer consults before delivering each reading.
 */
package com.talvato.android.quinoa.lib.components.relativehumidity;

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

public class RelativeHumidityEventBuilder implements ISensorComponentBuilder {


    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext, QuinoaContext quinoaContext) {
        Long intervalMsTemp = config.getLongValue("intervalMs");
        // The null check must come before the comparison below, because comparing a null Long
        // unboxes it and throws NullPointerException.
        if (intervalMsTemp == null) {
            throw new RuntimeException("The config key intervalMs must be present.");
        }

        // Only strictly positive intervals pass, so a value such as 0 or -500 fails here with a
        // RuntimeException.
        if (intervalMsTemp <= 0) {
            throw new RuntimeException("intervalMs must be greater than zero.");
        }

        SensorHelper mSensorHelper = quinoaContext.getSensorHelper();
        // The sensor is checked after the config, so a malformed config reports its own error
        // first, even on devices without the sensor.
        if (!mSensorHelper.getRelativeHumidity().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Relative Humidity sensor is not supported by the device");
        }

        int intervalMs = (int) (long) intervalMsTemp;
        int intervalUs = (int) TimeConstants.MICROSECOND.numMs(intervalMs);

        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(intervalMs);
        return new RelativeHumidityEventProducer(appContext, intervalUs, new SensorTimestampConverter(), timeIntervalHelper);
    }

}
