/*
 * Holds one step-counter reading taken from a SensorEventWrapper: the first value as the step
 * count, the reported accuracy and the sensor time in milliseconds. The base class keeps the
 * wall-clock timestamp and the correlation and visit identifiers. writeDetails writes all of these
 * as one JSON object, and equals, hashCode and toString add the three reading fields.
 */
package com.talvato.android.quinoa.lib.components.stepcounter;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;

import java.util.Date;

public class StepCounterEventItem extends BaseEventItem {

    private final static Tracer TRACER = new Tracer("StepCounterEventItem");

    private final float mSteps;
    private final int mAccuracy;
    private final long mSensorTime;

    public StepCounterEventItem(SensorEventWrapper event, Date timestamp, String correlationId, String parentCorrelationId, long visitId) {
        super(timestamp, timestamp, SensorEventType.STEP_COUNTER, correlationId, parentCorrelationId, visitId);
        // Only values[0] is kept. The wrapper must carry at least one value, or this throws
        // ArrayIndexOutOfBoundsException.
        mSteps = event.getValues()[0];
        mAccuracy = event.getAccuracy();
        mSensorTime = event.getSensorTimeInMillis();
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        // Exceptions are traced and swallowed, leaving whatever part of the object was already
        // written.
        try {
            jsonWriter
                    .beginObject()
                    .name("steps").value(mSteps)
                    .name("accuracy").value(mAccuracy)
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

        StepCounterEventItem that = (StepCounterEventItem) object;

        // Unlike ==, Float.compare treats NaN as equal to NaN and tells -0.0 apart from +0.0.
        if (Float.compare(that.mSteps, mSteps) != 0) {
            return false;
        }

        if (mAccuracy != that.mAccuracy) {
            return false;
        }

        return mSensorTime == that.mSensorTime;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // +0.0f and -0.0f both compare == to +0.0f, so both hash to 0. This is allowed, because
        // only equal items must share a hash.
        result = 31 * result + (mSteps != +0.0f ? Float.floatToIntBits(mSteps) : 0);
        result = 31 * result + mAccuracy;
        // Folds the 64-bit time into 32 bits the same way Long.hashCode does.
        result = 31 * result + (int) (mSensorTime ^ (mSensorTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "StepCounterEventItem{" +
                "mSteps=" + mSteps +
                ", mAccuracy=" + mAccuracy +
                ", mSensorTime=" + mSensorTime +
                '}';
    }
}
