/*
 * Wraps an ErrorEvent as an event item of type ERROR so it can travel alongside other
 * BaseEventItem instances, with the event's JSON written as its details. The capture time is
 * passed to the base class for both of its time arguments.
 */
package com.talvato.android.quinoa.lib.errors;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;

import java.util.Date;

public class ErrorEventItem extends BaseEventItem {

    private static final Tracer TRACER = new Tracer("ErrorEventItem");

    private ErrorEvent mErrorEvent;

    public ErrorEventItem(final Date captureTime, final ErrorEvent errorEvent) {
        super(captureTime, captureTime, SensorEventType.ERROR, "", "", -1L);

        mErrorEvent = errorEvent;
    }

    /**
     * Serializes the whole ErrorEvent into the writer with the shared Gson instance. Any exception
     * is traced and not rethrown, so the caller carries on with whatever the writer already holds.
     */
    @Override
    public void writeDetails(final JsonWriter writer) {
        try {
            GlobalGson.INSTANCE.toJson(mErrorEvent, ErrorEvent.class, writer);
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this != o) {
            // getClass requires exactly the same class, so a subclass instance never equals this
            // one. The base fields must also match before the events are compared, and two null
            // events count as equal.
            if (o == null || getClass() != o.getClass() || !super.equals(o)) {
                isEqual = false;
            } else {
                ErrorEventItem that = (ErrorEventItem) o;
                if (mErrorEvent != null) {
                    isEqual = mErrorEvent.equals(that.mErrorEvent);
                } else if (that.mErrorEvent != null) {
                    isEqual = false;
                }
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mErrorEvent != null ? mErrorEvent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorEventItem{" +
                "mErrorEvent=" + mErrorEvent +
                '}';
    }
}
