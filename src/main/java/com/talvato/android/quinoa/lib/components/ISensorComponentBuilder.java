/*
 * A builder turns one config section into a producer.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

/**
 * Builds a producer from its config section. Throws RuntimeException for a bad section and
 * UnableToBuildSensorProducerException when the device cannot give the data.
 */
public interface ISensorComponentBuilder {
    /**
     * Each call builds a new producer from the section and both contexts.
     */
    ISensorEventProducer build(ConfigSection config, AppContext appContext, QuinoaContext quinoaContext);
}
