package com.talvato.android.quinoa.lib.components.activity;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorComponentBuilder;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

/**
 * Turns the "interval" config entry, in ms, into activity recognition at that detection interval.
 */
public class ActivityEventBuilder implements ISensorComponentBuilder {

    @Override
    public ISensorEventProducer build(ConfigSection config, AppContext appContext, QuinoaContext quinoaContext) {
        Long interval = config.getLongValue("interval");
        if (interval == null) {
            throw new RuntimeException("The config key interval must be present");
        } else if (interval <= 0) {
            throw new RuntimeException("interval must be greater than zero");
        }
        return new ActivityEventProducer(appContext, interval);
    }
}
