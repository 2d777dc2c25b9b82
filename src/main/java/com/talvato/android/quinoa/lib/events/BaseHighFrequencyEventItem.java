package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.helpers.CsvWriter;

/**
 * An event of a high-frequency sensor. There are many of them, so each is written as a CSV row
 * rather than as a JSON object.
 */
public abstract class BaseHighFrequencyEventItem {
    private final SensorEventType mEventType;
    private final long mEventTime;
    private final String mCorrelationId;
    private final String mParentCorrelationId;
    private final long mVisitId;

    protected BaseHighFrequencyEventItem(SensorEventType eventType, long eventTimeMs, String correlationId,
                                         String parentCorrelationId, long visitId) {
        mEventType = eventType;
        mEventTime = eventTimeMs;
        mCorrelationId = correlationId;
        mParentCorrelationId = parentCorrelationId;
        mVisitId = visitId;
    }

    public SensorEventType getEventType() {
        return mEventType;
    }

    public long getEventTime() {
        return mEventTime;
    }

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public String getParentCorrelationId() {
        return mParentCorrelationId;
    }

    public long getVisitId() {
        return mVisitId;
    }

    public abstract void writeDetails(CsvWriter writer);
}
