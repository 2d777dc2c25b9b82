package com.talvato.android.quinoa.lib.components.continuous;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ContinuousComponentBuilder;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

/**
 * Turns the "interval" config entry, in ms, into passive location updates no faster than that.
 */
public class PassiveLocationEventBuilder implements ContinuousComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext, QuinoaContext quinoaContext) {
        Long interval = config.getLongValue("interval");
        if (interval == null) {
            throw new RuntimeException("The config key interval must be present");
        } else if (interval <= 0) {
            throw new RuntimeException("interval must be greater than zero");
        }
        return new PassiveLocationEventProducer(appContext, interval);
    }
}
