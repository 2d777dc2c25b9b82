/*
 * Holds one ambient temperature reading as an event item. It copies the first sensor value, the
 * accuracy and the sensor time in milliseconds out of a SensorEventWrapper. It writes them, with
 * the inherited correlation and visit fields, as one JSON object. Equality and hashing add these
 * three fields to those of the base class.
 */
package com.talvato.android.quinoa.lib.components.ambienttemperature;

import android.support.annotation.NonNull;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;

import java.util.Date;

public class AmbientTemperatureEventItem extends BaseEventItem {
    private static final Tracer TRACER = new Tracer("AmbientTemperatureEventItem");

    private final float mAirTemperatureInCelsius;
    private final int mAccuracy;
    private final long mSensorTime;

    public AmbientTemperatureEventItem(SensorEventWrapper sensorEvent, Date eventTime, String correlationId, String parentCorrelationId, long visitId) {
        // The same eventTime is passed for both time arguments of the base item.
        super(eventTime, eventTime, SensorEventType.AMBIENT_TEMPERATURE, correlationId, parentCorrelationId, visitId);

        // Only index 0 is read, so the wrapper's values array must hold at least one element or
        // construction throws.
        mAirTemperatureInCelsius = sensorEvent.getValues()[0];
        mAccuracy = sensorEvent.getAccuracy();

        mSensorTime = sensorEvent.getSensorTimeInMillis();
    }

    @Override
    public void writeDetails(@NonNull JsonWriter jsonWriter) {
        // Any exception while writing is traced and not rethrown, so callers never see a failure
        // from this method.
        try {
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
    public boolean equals(Object otherObj) {
        if (this == otherObj) return true;
        // Using getClass rather than instanceof means a subclass instance never equals this one.
        if (otherObj == null || getClass() != otherObj.getClass()) return false;
        if (!super.equals(otherObj)) return false;

        AmbientTemperatureEventItem that = (AmbientTemperatureEventItem) otherObj;

        // Float.compare counts NaN as equal to NaN, but treats 0.0 and -0.0 as different.
        if (Float.compare(that.mAirTemperatureInCelsius, mAirTemperatureInCelsius) != 0) return false;
        if (mAccuracy != that.mAccuracy) return false;
        return mSensorTime == that.mSensorTime;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Both zeros compare equal to +0.0f here and hash to 0. Equals tells them apart, and
        // unequal objects may share a hash.
        result = 31 * result + (mAirTemperatureInCelsius != +0.0f ? Float.floatToIntBits(mAirTemperatureInCelsius) : 0);
        result = 31 * result + mAccuracy;
        // Folds the long into an int. For a sensor time of 4294967297, the high word 1 XOR the low
        // word 1 gives 0.
        result = 31 * result + (int) (mSensorTime ^ (mSensorTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "AmbientTemperatureEventItem{" +
                "mAirTemperatureInCelsius=" + mAirTemperatureInCelsius +
                ", mAccuracy=" + mAccuracy +
                ", mSensorTime=" + mSensorTime +
                '}';
    }
}
