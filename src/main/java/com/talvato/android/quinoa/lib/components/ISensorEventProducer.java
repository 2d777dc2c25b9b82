package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * A source of sensor events: once started, it hands each event to its callbacks.
 */
public interface ISensorEventProducer {
    void addCallback(ISensorEventCallback callback);

    void removeCallback(ISensorEventCallback callback);

    AppContext getAppContext();

    String getName();

    void start(QuinoaContext quinoaContext);

    void stop(QuinoaContext quinoaContext);

    SensorComponentStatus getStatus();

    SensorComponentType getType();
}
