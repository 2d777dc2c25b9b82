/*
 * Turns each incoming event into one JSON line with EventItemJsonWriter, using the producer's app
 * context, and appends it to a single EventDataFile. Both callbacks do the same work for their own
 * item type, and any failure is traced rather than thrown.
 */
package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;

/**
 * Records each event it receives as a line of its event file.
 */
public class EventDataFileRecorder implements ISensorEventCallback {
    private static final Tracer TRACER = new Tracer("EventDataFileRecorder");

    private final EventDataFile mEventDataFile;
    private final EventItemJsonWriter mJsonWriter;

    public EventDataFileRecorder(EventDataFile eventDataFile, EventItemJsonWriter jsonWriter) {
        mEventDataFile = eventDataFile;
        mJsonWriter = jsonWriter;
    }

    @Override
    public void onEventOccured(ISensorEventProducer producer, IEventItem eventItem) {
        // Any exception from serializing or writing is only traced. One bad event loses just its
        // own line, and nothing reaches the caller, which under EventDataRecorderAsync is its
        // handler thread.
        try {
            mEventDataFile.writeLine(mJsonWriter.write(producer.getAppContext(), eventItem));
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    @Override
    public void onEventOccurred(ISensorEventProducer producer, BaseHighFrequencyEventItem eventItem) {
        try {
            mEventDataFile.writeLine(mJsonWriter.write(producer.getAppContext(), eventItem));
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }
}
