package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.events.BaseHighFrequencyEventItem;
import com.talvato.android.quinoa.lib.events.IEventItem;

/**
 * Receives the events of the producers it is added to. High-frequency items, which are written as
 * CSV rows, come through the second method.
 */
public interface ISensorEventCallback {
    void onEventOccured(ISensorEventProducer producer, IEventItem eventItem);

    void onEventOccurred(ISensorEventProducer producer, BaseHighFrequencyEventItem eventItem);
}
