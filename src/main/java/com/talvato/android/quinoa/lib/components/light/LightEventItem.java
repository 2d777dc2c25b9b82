package com.talvato.android.quinoa.lib.components.light;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;

import java.util.Date;

/**
 * Class for encapsulating information about light sensor events
 */
public class LightEventItem extends BaseEventItem {

    private static final Tracer TRACER = new Tracer("LightEventItem");

    private final float mIlluminance;

    private final int mAccuracy;

    private final long mSensorTime;

    /**
     * Instantiates a LightEventItem
     *
     * @param event               A @{@link SensorEventWrapper} containing the values, accuracy
     *                            and sensor time of the sensor event that generated it
     * @param recordedTimeStamp   information about the timestamp when this object has
     *                            been  recorded
     * @param correlationId       the correlation id for the current component
     * @param parentCorrelationId the parentCorrelationId for the current component
     * @param visitId             the visitId for the current component
     */
    public LightEventItem(SensorEventWrapper event, Date recordedTimeStamp, String correlationId, String parentCorrelationId, long visitId) {
        // The recorded time is passed for both timestamp arguments, so they are always identical
        // for light items.
        super(recordedTimeStamp, recordedTimeStamp, SensorEventType.LIGHT, correlationId, parentCorrelationId, visitId);
        // Only the first sensor value is kept, so the wrapper must carry at least one value.
        this.mIlluminance = event.getValues()[0];
        this.mAccuracy = event.getAccuracy();
        this.mSensorTime = event.getSensorTimeInMillis();
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        // Any failure while writing is traced and swallowed. The writer may then hold a partly
        // written object.
        try {
            jsonWriter
                    .beginObject()
                    .name("illuminance")
                    .value(mIlluminance)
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
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Base fields take part in equality, so items with equal readings but different ids or
        // timestamps differ.
        if (!super.equals(o)) {
            return false;
        }

        LightEventItem that = (LightEventItem) o;

        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0. This keeps equals
        // consistent with the hashCode below.
        if (Float.compare(that.mIlluminance, mIlluminance) != 0) {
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
        // +0.0 hashes to 0, while -0.0 hashes to its bit pattern. This matches equals, which
        // treats the two as different.
        result = 31 * result + (mIlluminance != +0.0f ? Float.floatToIntBits(mIlluminance) : 0);
        result = 31 * result + mAccuracy;
        result = 31 * result + (int) (mSensorTime ^ (mSensorTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Correlation ids, visit id and timestamps are left out of this text.
        return "LightEventItem{" +
                "mIlluminance=" + mIlluminance +
                ", mAccuracy=" + mAccuracy +
                ", mSensorTime=" + mSensorTime +
                '}';
    }
}
