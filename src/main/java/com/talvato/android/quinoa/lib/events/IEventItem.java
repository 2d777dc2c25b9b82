/*
 * Describes an event item that EventItemJsonWriter can serialize. writeDetails is called right
 * after the details name and must write exactly one JSON value.
 */
package com.talvato.android.quinoa.lib.events;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.components.SensorEventType;

import java.util.Date;

/**
 * One recorded event: its times, type, correlation and its own details, written as JSON.
 */
public interface IEventItem {
    Date getEventTime();

    Date getCaptureTime();

    SensorEventType getEventType();

    String getCorrelationId();

    String getParentCorrelationId();

    long getVisitId();

    void writeDetails(JsonWriter writer);
}
