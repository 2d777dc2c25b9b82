/*
 * Holds one rotation vector sample and its event time, serialized as CSV columns through
 * CsvWriter. The three axis components are copied out of the SensorEventWrapper at construction.
 */
package com.talvato.android.quinoa.lib.components.rotationvector;

import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.events.BaseHighFrequencyEventItem;
import com.talvato.android.quinoa.lib.helpers.CsvWriter;

public class RotationVectorEventItem extends BaseHighFrequencyEventItem {
    private final float mXAxis;
    private final float mYAxis;
    private final float mZAxis;

    public RotationVectorEventItem(SensorEventWrapper sensorEvent, long eventTime, String correlationId,
                               String parentCorrelationId, long visitId) {
        super(SensorEventType.ROTATION_VECTOR, eventTime, correlationId, parentCorrelationId, visitId);

        // Only the first three values are read. A wrapper with fewer than three values throws
        // ArrayIndexOutOfBoundsException here.
        float[] values = sensorEvent.getValues();
        mXAxis = values[0];
        mYAxis = values[1];
        mZAxis = values[2];
    }

    @Override
    public void writeDetails(CsvWriter writer) {
        writer.write(mXAxis);
        writer.write(mYAxis);
        writer.write(mZAxis);
        writer.write(getEventTime());
        writer.write(getCorrelationId());
        writer.write(getParentCorrelationId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the three axes are compared, not base-class fields such as the event time, so two
        // samples with equal axes taken at different times are equal.
        if (o == null || getClass() != o.getClass()) return false;

        RotationVectorEventItem that = (RotationVectorEventItem) o;

        if (Float.compare(that.mXAxis, mXAxis) != 0) return false;
        if (Float.compare(that.mYAxis, mYAxis) != 0) return false;
        return Float.compare(that.mZAxis, mZAxis) == 0;

    }

    @Override
    public int hashCode() {
        // Hashing mirrors equals: ±0.0f hash to 0 and other values use their float bits, so equal
        // axes always give equal hashes.
        int result = (mXAxis != +0.0f ? Float.floatToIntBits(mXAxis) : 0);
        result = 31 * result + (mYAxis != +0.0f ? Float.floatToIntBits(mYAxis) : 0);
        result = 31 * result + (mZAxis != +0.0f ? Float.floatToIntBits(mZAxis) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RotationVectorEventItem{" +
                "mXAxis=" + mXAxis +
                ", mYAxis=" + mYAxis +
                ", mZAxis=" + mZAxis +
                '}';
    }
}
