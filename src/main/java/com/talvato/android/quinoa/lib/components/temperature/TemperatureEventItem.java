/*
 * Holds one temperature reading copied from a SensorEventWrapper, plus the correlation and visit
 * data kept by BaseEventItem, and writes them as one JSON object through Gson's JsonWriter. equals
 * and hashCode build on the base class's result, adding the temperature, accuracy and sensor time.
 */
package com.talvato.android.quinoa.lib.components.temperature;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;

import java.util.Date;

public class TemperatureEventItem extends BaseEventItem {
    private static final Tracer TRACER = new Tracer("TemperatureEventItem");
    private final float mAirTemperatureInCelsius;
    private final int mAccuracy;
    private final long mSensorTime;

    /**
     * The same updateTime is passed for both of the base class's Date arguments.
     */
    public TemperatureEventItem(SensorEventWrapper event, Date updateTime, String correlationId, String parentCorrelationId, long visitId) {
        super(updateTime, updateTime, SensorEventType.TEMPERATURE, correlationId, parentCorrelationId, visitId);
        // Only the first value is read; an event whose values array is empty throws
        // ArrayIndexOutOfBoundsException here, before the item exists.
        this.mAirTemperatureInCelsius = event.getValues()[0];
        this.mAccuracy = event.getAccuracy();
        this.mSensorTime = event.getSensorTimeInMillis();
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        // Any write failure is traced and swallowed, so the caller gets no exception and the JSON
        // may be left part-written.
        try {
            // The key order here is the order the fields appear in the output; the correlation and
            // visit fields are inherited from BaseEventItem.
            jsonWriter.beginObject()
                    .name("air_temperature_c").value(mAirTemperatureInCelsius)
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TemperatureEventItem that = (TemperatureEventItem) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(that.mAirTemperatureInCelsius, mAirTemperatureInCelsius) != 0) return false;
        if (mAccuracy != that.mAccuracy) return false;
        return mSensorTime == that.mSensorTime;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Because -0.0f == +0.0f is true, both zeros hash to 0 here, while any other reading, for
        // example 21.5f, contributes its floatToIntBits pattern.
        result = 31 * result + (mAirTemperatureInCelsius != +0.0f ? Float.floatToIntBits(mAirTemperatureInCelsius) : 0);
        result = 31 * result + mAccuracy;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (mSensorTime ^ (mSensorTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "TemperatureEventItem{" +
                "mAirTemperatureInCelsius=" + mAirTemperatureInCelsius +
                ", mAccuracy=" + mAccuracy +
                ", mSensorTime=" + mSensorTime +
                '}';
    }
}
