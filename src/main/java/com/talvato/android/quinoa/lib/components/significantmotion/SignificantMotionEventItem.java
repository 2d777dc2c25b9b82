/*
 * Holds one significant-motion event: the sensor's own time in milliseconds, plus the wall-clock
 * timestamp and the correlation and visit identifiers kept by BaseEventItem. writeDetails writes
 * them as one JSON object, and equals and hashCode extend the base class versions with the sensor
 * time.
 */
package com.talvato.android.quinoa.lib.components.significantmotion;

import android.support.annotation.VisibleForTesting;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;

import java.util.Date;

public class SignificantMotionEventItem extends BaseEventItem {

    private final static Tracer TRACER = new Tracer("SignificantMotionEventItem");

    private final long mSensorTime;

    /**
     * The same Date is passed as both base timestamps, so an item built here always carries two
     * matching timestamps.
     */
    public SignificantMotionEventItem(long sensorTime, Date timestamp, String correlationId, String parentCorrelationId, long visitId) {
        super(timestamp, timestamp, SensorEventType.SIGNIFICANT_MOTION, correlationId, parentCorrelationId, visitId);
        mSensorTime = sensorTime;
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        // Any failure while writing is traced and swallowed, so the caller gets no exception and
        // the writer may hold a half-written object.
        try {
            jsonWriter
                    .beginObject()
                    .name("correlation_id").value(mCorrelationId)
                    .name("parent_correlation_id").value(mParentCorrelationId)
                    .name("visit_id").value(mVisitId)
                    .name("sensor_time").value(mSensorTime)
                    .endObject();
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        if (!super.equals(object)) {
            return false;
        }

        SignificantMotionEventItem that = (SignificantMotionEventItem) object;

        return mSensorTime == that.mSensorTime;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit time into 32 bits. For 4294967297 (2^32+1), the upper word 1 XOR the
        // lower word 1 gives 0.
        result = 31 * result + (int) (mSensorTime ^ (mSensorTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SignificantMotionEventItem{" +
                "mSensorTime=" + mSensorTime +
                '}';
    }

    @VisibleForTesting
    long getSensorTime() {
        return mSensorTime;
    }
}
