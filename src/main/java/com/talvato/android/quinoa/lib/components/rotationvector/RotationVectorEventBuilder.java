/*
 * Validates the intervalMs configuration value, checks that the device exposes a rotation vector
 * sensor, and builds a RotationVectorEventProducer. The interval yields both the producer's sensor
 * rate, derived through TimeConstants, and the TimeIntervalHelper that throttles delivery.
 */
package com.talvato.android.quinoa.lib.components.rotationvector;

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

public class RotationVectorEventBuilder implements ISensorComponentBuilder {


    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext, QuinoaContext quinoaContext) {
        Long intervalMsTemp = config.getLongValue("intervalMs");
        // This is tested before the comparison below, because unboxing a null Long there would
        // throw NullPointerException instead of giving this message.
        if (intervalMsTemp == null) {
            throw new RuntimeException("The config key intervalMs must be present");
        }

        // Only strictly positive values pass: 0 and negatives throw.
        if (intervalMsTemp <= 0) {
            throw new RuntimeException("intervalMs must be greater than zero");
        }

        SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        // This is reached only with a valid interval, so configuration errors are reported even on
        // devices lacking the sensor.
        if (!sensorHelper.getRotationVector().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Rotation Vector sensor is not supported by the device");
        }

        int intervalMs = (int) (long) intervalMsTemp;
        int intervalUs = (int) TimeConstants.MICROSECOND.numMs(intervalMs);

        TimeIntervalHelper timeIntervalHelper = new TimeIntervalHelper(intervalMs);
        return new RotationVectorEventProducer(appContext, intervalUs, new SensorTimestampConverter(), timeIntervalHelper);
    }

}
