/*
 * A producer whose readings follow a trigger call.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * A producer that makes a reading when triggered; the reading arrives as an event.
 */
public interface ISensorComponentTrigger extends ISensorEventProducer {
    /**
     * The trigger call returns nothing; its results come later.
     */
    void trigger(QuinoaContext quinoaContext);
}
