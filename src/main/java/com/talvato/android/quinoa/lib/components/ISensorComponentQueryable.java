/*
 * A producer that returns a reading directly when queried.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.events.IEventItem;

/**
 * A producer that can be read on demand.
 */
public interface ISensorComponentQueryable extends ISensorEventProducer {
    /**
     * Returns the reading at once rather than as an event.
     */
    IEventItem query(QuinoaContext quinoaContext);
}
