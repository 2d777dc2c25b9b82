/*
 * Holds one barometer reading as an event item: the first sensor value as pressure, plus the
 * accuracy and sensor time in milliseconds. These are written alongside the inherited correlation
 * and visit fields as a JSON object.
 */
package com.talvato.android.quinoa.lib.components.barometer;

import android.support.annotation.NonNull;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;

import java.util.Date;

public class BarometerEventItem extends BaseEventItem {
    private static final Tracer TRACER = new Tracer("BarometerEventItem");

    private final float mPressure;
    private final int mAccuracy;
    private final long mSensorTime;

    public BarometerEventItem(SensorEventWrapper sensorEventWrapper, Date eventTime, String correlationId, String parentCorrelationId, long visitId) {
        // eventTime fills both time arguments of the base item.
        super(eventTime, eventTime, SensorEventType.BAROMETER, correlationId, parentCorrelationId, visitId);

        // Requires at least one value in the wrapper; an empty array makes construction throw.
        mPressure = sensorEventWrapper.getValues()[0];
        mAccuracy = sensorEventWrapper.getAccuracy();

        mSensorTime = sensorEventWrapper.getSensorTimeInMillis();
    }

    @Override
    public void writeDetails(@NonNull JsonWriter jsonWriter) {
        // Write errors are traced and swallowed, leaving no signal to the caller.
        try {
            jsonWriter.beginObject()
                    .name("pressure").value(mPressure)
                    .name("accuracy").value(mAccuracy)
                    .name("correlation_id").value(mCorrelationId)
                    .name("parent_correlation_id").value(mParentCorrelationId)
                    .name("visit_id").value(mVisitId)
                    .name("sensor_time").value(mSensorTime)
                    .endObject();
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) return true;
        // instanceof lets subclass instances pass this check, unlike the getClass test in the
        // ambient temperature item.
        if (!(otherObj instanceof BarometerEventItem)) return false;
        if (!super.equals(otherObj)) return false;

        BarometerEventItem that = (BarometerEventItem) otherObj;
        if (Float.compare(that.mPressure, mPressure) != 0) return false;
        // Sensor time takes no part in equality, so two readings that differ only there are equal.
        // hashCode leaves it out too, which keeps the two consistent.
        return mAccuracy == that.mAccuracy;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // +0.0f and -0.0f both hash to 0 here, while Float.compare in equals tells them apart.
        result = 31 * result + (mPressure != +0.0f ? Float.floatToIntBits(mPressure) : 0);
        result = 31 * result + mAccuracy;
        return result;
    }

    @Override
    public String toString() {
        // Appends the base class's text after the closing brace; sensor time is not printed.
        return "BarometerEventItem{" +
                "mAccuracy=" + mAccuracy +
                ", mPressure=" + mPressure +
                "} " + super.toString();
    }
}
