/*
 * Captures one gravity reading as an event item. The constructor copies the first three values of
 * the wrapped sensor event into fixed axis fields. writeDetails emits them, followed by the event
 * time and correlation ids, as CSV columns. Equality, hashing and toString look only at the three
 * axis values.
 */
package com.talvato.android.quinoa.lib.components.gravity;

import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.events.BaseHighFrequencyEventItem;
import com.talvato.android.quinoa.lib.helpers.CsvWriter;

public class GravityEventItem extends BaseHighFrequencyEventItem {

    private final float mXAxis;
    private final float mYAxis;
    private final float mZAxis;

    /**
     * The wrapped event must carry at least three values; indices 0, 1 and 2 are read as x, y and
     * z.
     */
    public GravityEventItem(SensorEventWrapper sensorEvent, long eventTime,
                            String correlationId, String parentCorrelationId, long visitId) {
        super(SensorEventType.GRAVITY, eventTime, correlationId, parentCorrelationId, visitId);
        mXAxis = sensorEvent.getValues()[0];
        mYAxis = sensorEvent.getValues()[1];
        mZAxis = sensorEvent.getValues()[2];
    }

    @Override
    public void writeDetails(CsvWriter csvWriter) {
        csvWriter.write(mXAxis);
        csvWriter.write(mYAxis);
        csvWriter.write(mZAxis);
        csvWriter.write(getEventTime());
        csvWriter.write(getCorrelationId());
        csvWriter.write(getParentCorrelationId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GravityEventItem that = (GravityEventItem) o;

        // Items taken at different times or under different correlation ids compare equal when
        // their axes match; Float.compare treats NaN as equal to NaN and 0.0f as different from
        // -0.0f.
        return Float.compare(that.mXAxis, mXAxis) == 0 && Float.compare(that.mYAxis, mYAxis) == 0
                && Float.compare(that.mZAxis, mZAxis) == 0;
    }

    @Override
    public int hashCode() {
        // Zero axes contribute 0, so (0, 0, 1.0f) hashes to Float.floatToIntBits(1.0f) =
        // 1065353216; -0.0f also hashes to 0 because it compares equal to +0.0f here, which stays
        // consistent with equals since unequal items may share a hash.
        int result = (mXAxis != +0.0f ? Float.floatToIntBits(mXAxis) : 0);
        result = 31 * result + (mYAxis != +0.0f ? Float.floatToIntBits(mYAxis) : 0);
        result = 31 * result + (mZAxis != +0.0f ? Float.floatToIntBits(mZAxis) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GravityEventItem{" +
                "mXAxis=" + mXAxis +
                ", mYAxis=" + mYAxis +
                ", mZAxis=" + mZAxis +
                '}';
    }
}
