/*
 * Holds one accelerometer reading as its three axis values, with the event time and correlation
 * data kept by the base class. The constructor copies the first three wrapped sensor values,
 * writeDetails emits them as CSV, and equality and hashing look only at the axes.
 */
package com.talvato.android.quinoa.lib.components.accelerometer;

import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.events.BaseHighFrequencyEventItem;
import com.talvato.android.quinoa.lib.helpers.CsvWriter;

/**
 * Raw accelerometer data
 */
public class AccelerometerEventItem extends BaseHighFrequencyEventItem {

    private final float mXAxis;
    private final float mYAxis;
    private final float mZAxis;

    public AccelerometerEventItem(SensorEventWrapper accelerometerEvent,
                                  long eventTimeMs,
                                  String correlationId,
                                  String parentCorrelationId,
                                  long visitId) {
        super(SensorEventType.ACCELEROMETER, eventTimeMs, correlationId, parentCorrelationId, visitId);
        // The wrapped values must hold at least three entries; a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        float[] values = accelerometerEvent.getValues();
        mXAxis = values[0];
        mYAxis = values[1];
        mZAxis = values[2];
    }

    @Override
    public void writeDetails(CsvWriter writer) {
        // Column order is x, y, z, event time, correlation id, parent correlation id; reordering
        // these writes changes the layout of every written row.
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
        if (o == null || getClass() != o.getClass()) return false;

        AccelerometerEventItem that = (AccelerometerEventItem) o;

        // Time and ids are ignored, so two readings with the same axes are equal; Float.compare
        // treats NaN as equal to itself and tells 0.0f from -0.0f.
        return Float.compare(that.mXAxis, mXAxis) == 0
                && Float.compare(that.mYAxis, mYAxis) == 0
                && Float.compare(that.mZAxis, mZAxis) == 0;

    }

    @Override
    public int hashCode() {
        // Both 0.0f and -0.0f equal +0.0f numerically, so both hash to 0; equal items have
        // identical bits per axis, so they always get the same hash.
        int result = (mXAxis != +0.0f ? Float.floatToIntBits(mXAxis) : 0);
        result = 31 * result + (mYAxis != +0.0f ? Float.floatToIntBits(mYAxis) : 0);
        result = 31 * result + (mZAxis != +0.0f ? Float.floatToIntBits(mZAxis) : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AccelerometerEventItem{");
        sb.append("mXAxis=").append(mXAxis);
        sb.append(", mYAxis=").append(mYAxis);
        sb.append(", mZAxis=").append(mZAxis);
        sb.append('}');
        return sb.toString();
    }
}
