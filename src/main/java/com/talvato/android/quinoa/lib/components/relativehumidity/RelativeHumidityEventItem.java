/*
 * Holds one relative humidity reading together with its correlation and visit identifiers, and
 * serializes it as a JSON object through Gson's JsonWriter. The constructor copies the percent,
 * accuracy and sensor time out of a SensorEventWrapper into primitive fields. Equality and hashing
 * combine the base class's result with these three values.
 */
package com.talvato.android.quinoa.lib.components.relativehumidity;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;

import java.util.Date;

public class RelativeHumidityEventItem extends BaseEventItem {

    private static final Tracer TRACER = new Tracer("RelativeHumidityEventItem");

    private final float mHumidityPercent;
    private final int mAccuracy;
    private final long mSensorTime;

    public RelativeHumidityEventItem(SensorEventWrapper sensorEvent, Date sessionStartDate, String correlationId,
                                 String parentCorrelationId, long visitId) {
        // The same date is passed for both of the first two base-class parameters.
        super(sessionStartDate, sessionStartDate, SensorEventType.RELATIVE_HUMIDITY, correlationId, parentCorrelationId, visitId);

        // Only the first element of the sensor values is read, so the array must hold at least one
        // value or this line throws ArrayIndexOutOfBoundsException.
        mHumidityPercent = sensorEvent.getValues()[0];
        mAccuracy = sensorEvent.getAccuracy();
        mSensorTime = sensorEvent.getSensorTimeInMillis();
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        // Any exception raised while writing is caught and traced here rather than rethrown, so a
        // failing write never reaches the caller.
        try {
            writer.beginObject()
                    .name("humidity_percent")
                    .value(mHumidityPercent)
                    .name("accuracy")
                    .value(mAccuracy)
                    .name("correlation_id")
                    .value(mCorrelationId)
                    .name("parent_correlation_id")
                    .value(mParentCorrelationId)
                    .name("visit_id")
                    .value(mVisitId)
                    .name("sensor_time")
                    .value(mSensorTime)
                    .endObject();
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base-class fields are compared first, so two readings with equal values but different
        // identifiers are not equal.
        if (!super.equals(o)) return false;

        RelativeHumidityEventItem that = (RelativeHumidityEventItem) o;

        if (Float.compare(that.mHumidityPercent, mHumidityPercent) != 0) return false;
        if (mAccuracy != that.mAccuracy) return false;
        return mSensorTime == that.mSensorTime;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Zero maps to 0 rather than to its bit pattern. Because -0.0f != +0.0f is false, -0.0f
        // also hashes to 0. Other values use their raw float bits, which fits the Float.compare
        // test in equals.
        result = 31 * result + (mHumidityPercent != +0.0f ? Float.floatToIntBits(mHumidityPercent) : 0);
        result = 31 * result + mAccuracy;
        result = 31 * result + (int) (mSensorTime ^ (mSensorTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "RelativeHumidityEventItem{" +
                "mHumidityPercent=" + mHumidityPercent +
                ", mAccuracy=" + mAccuracy +
                ", mSensorTime=" + mSensorTime +
                '}';
    }
}
