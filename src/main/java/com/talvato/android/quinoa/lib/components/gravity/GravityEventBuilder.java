/*
 * Builds a GravityEventProducer from a config section. It reads and validates the intervalMs value
 * and confirms through the context's SensorHelper that a gravity sensor exists. The same interval
 * then feeds both the sensor registration rate and the producer's TimeIntervalHelper throttle.
 */
package com.talvato.android.quinoa.lib.components.gravity;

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

public class GravityEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection configSection, AppContext appContext, QuinoaContext quinoaContext) {
        // getLongValue returns a boxed Long, so a missing key arrives as null and is rejected
        // before the unboxing comparison below.
        Long interval = configSection.getLongValue("intervalMs");

        if (interval == null) {
            throw new RuntimeException("The config key intervalMs must be present");
        }

        if (interval <= 0) {
            throw new RuntimeException("intervalMs must be greater than zero");
        }

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();

        // Hardware absence raises UnableToBuildSensorProducerException, while bad configuration
        // raises a plain RuntimeException, so callers can tell the two apart.
        if (!sensorHelper.getGravity().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Gravity sensor is not supported by the device");
        }

        int rateUs = (int) TimeConstants.MICROSECOND.numMs(interval.intValue());
        // The helper built from the same interval lets the producer drop readings that arrive
        // before that interval has elapsed.
        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(interval.intValue());

        return new GravityEventProducer(appContext, rateUs, new SensorTimestampConverter(), timeIntervalHelper);
    }
}
