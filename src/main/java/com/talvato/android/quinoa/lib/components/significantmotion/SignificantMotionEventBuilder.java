/*
 * Builds the significant-motion producer. It first asks the context's SensorHelper whether the
 * device has a significant-motion sensor and refuses to build otherwise. Then it gives the
 * producer its own SensorHelper, made from the same context, and a fresh timestamp converter.
 */
package com.talvato.android.quinoa.lib.components.significantmotion;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorComponentBuilder;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;
import com.talvato.android.quinoa.lib.components.UnableToBuildSensorProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

public class SignificantMotionEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext, QuinoaContext quinoaContext) {
        SensorHelper sensorHelper = quinoaContext.getSensorHelper();

        // The config section is never read. Sensor availability is the only precondition, and when
        // it fails the builder throws rather than returning null.
        if (!sensorHelper.getSignificantMotion().isAvailable()) {
            throw new UnableToBuildSensorProducerException("Significant Motion sensor is not supported by the device");
        }

        return new SignificantMotionEventProducer(new SensorHelper(quinoaContext), appContext, new SensorTimestampConverter());
    }
}
