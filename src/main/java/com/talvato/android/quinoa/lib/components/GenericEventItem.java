/*
 * Wraps a string-to-string map as an event item and writes it as a flat JSON object of string
 * properties.
 */
package com.talvato.android.quinoa.lib.components;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;

import java.util.Date;
import java.util.Map;

/**
 * GenericEventItem implements {@link BaseEventItem} for a generic Map
 */
public class GenericEventItem extends BaseEventItem {

    private static final Tracer TRACER = new Tracer("GenericEventItem");
    private Map<String, String> mValues;

    public GenericEventItem(Date captureTime, SensorEventType eventType, Map<String, String> values) {
        // Uses the capture time as the event time too, with empty correlation ids and a visit id
        // of -1.
        super(captureTime, captureTime, eventType, "", "", -1L);
        mValues = values;
    }

    public Map<String, String> getValues() {
        return mValues;
    }

    @Override
    public void writeDetails(JsonWriter out) {
        try {
            out.beginObject();
            // Each entry becomes one property in the map's iteration order; for example, a map
            // holding key a with value 1 is written as {"a":"1"}.
            for (final Map.Entry<String, String> entry : mValues.entrySet()) {
                out.name(entry.getKey()).value(entry.getValue());
            }
            out.endObject();
        } catch (Exception ex) {
            // Any failure, including a null map, is traced and swallowed, which can leave the
            // writer inside an unclosed object.
            TRACER.traceError(ex);
        }

    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GenericEventItem that = (GenericEventItem) o;

        return !(mValues != null ? !mValues.equals(that.mValues) : that.mValues != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mValues != null ? mValues.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GenericEventItem{" +
                "mValues=" + mValues +
                '}' + super.toString();
    }
}
