/*
 * Wraps an EventDataFileRecorder so that each callback only posts a task to a HandlerThread
 * started in the constructor. The recorder then runs on that thread, one event at a time, in the
 * order the callbacks arrived.
 */
package com.talvato.android.quinoa.lib.events;

import android.os.Handler;
import android.os.HandlerThread;

import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;

/**
 * Hands events to its recorder on a thread of its own, so that producers never wait for a file.
 */
public class EventDataRecorderAsync implements ISensorEventCallback {
    private final EventDataFileRecorder mRecorder;
    private final Handler mHandler;

    public EventDataRecorderAsync(EventDataFileRecorder recorder) {
        mRecorder = recorder;
        // Each instance has one thread, and it runs posted tasks one after another, so lines are
        // never interleaved in the file.
        HandlerThread thread = new HandlerThread("EventDataRecorderAsync");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    @Override
    public void onEventOccured(final ISensorEventProducer producer, final IEventItem eventItem) {
        // The item is handed over by reference, not copied, so the producer must not change it
        // after this call.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRecorder.onEventOccured(producer, eventItem);
            }
        });
    }

    @Override
    public void onEventOccurred(final ISensorEventProducer producer, final BaseHighFrequencyEventItem eventItem) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRecorder.onEventOccurred(producer, eventItem);
            }
        });
    }
}
