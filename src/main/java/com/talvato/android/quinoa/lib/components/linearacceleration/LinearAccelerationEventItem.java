/*
 * Holds one linear-acceleration reading as three axis values plus the base fields, and writes it
 * out as CSV columns.
 */
package com.talvato.android.quinoa.lib.components.linearacceleration;

import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.events.BaseHighFrequencyEventItem;
import com.talvato.android.quinoa.lib.helpers.CsvWriter;

public class LinearAccelerationEventItem extends BaseHighFrequencyEventItem {

    private final float mXAxis;
    private final float mYAxis;
    private final float mZAxis;

    public LinearAccelerationEventItem(SensorEventWrapper event, long eventTimestamp,
                                       String correlationId,
                                       String parentCorrelationId, long visitId) {
        super(SensorEventType.LINEAR_ACCELERATION, eventTimestamp, correlationId,
                parentCorrelationId, visitId);

        // The wrapper's values must hold at least three entries, read as x, y and z; a shorter
        // array throws ArrayIndexOutOfBoundsException.
        final float[] values = event.getValues();
        mXAxis = values[0];
        mYAxis = values[1];
        mZAxis = values[2];
    }

    @Override
    public void writeDetails(CsvWriter csvWriter) {
        // Column order is x, y, z, event time, correlation id, parent correlation id. The visit id
        // is not written, and any reader of these rows must follow this sequence.
        csvWriter.write(mXAxis);
        csvWriter.write(mYAxis);
        csvWriter.write(mZAxis);
        csvWriter.write(getEventTime());
        csvWriter.write(getCorrelationId());
        csvWriter.write(getParentCorrelationId());
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at the three axes, so items with the same reading but different
        // timestamps or ids compare equal. Float.compare treats NaN as equal to itself and tells
        // 0.0f apart from -0.0f.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LinearAccelerationEventItem that = (LinearAccelerationEventItem) o;

        if (Float.compare(that.mXAxis, mXAxis) != 0) {
            return false;
        }
        if (Float.compare(that.mYAxis, mYAxis) != 0) {
            return false;
        }
        return Float.compare(that.mZAxis, mZAxis) == 0;
    }

    @Override
    public int hashCode() {
        // Zero is mapped to 0 explicitly, and since -0.0f != +0.0f is false it also hashes to 0; a
        // reading of (0, 0, 0) hashes to 0.
        int result = (mXAxis != +0.0f ? Float.floatToIntBits(mXAxis) : 0);
        result = 31 * result + (mYAxis != +0.0f ? Float.floatToIntBits(mYAxis) : 0);
        result = 31 * result + (mZAxis != +0.0f ? Float.floatToIntBits(mZAxis) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LinearAccelerationEventItem{" +
                "mXAxis=" + mXAxis +
                ", mYAxis=" + mYAxis +
                ", mZAxis=" + mZAxis +
                '}';
    }
}
