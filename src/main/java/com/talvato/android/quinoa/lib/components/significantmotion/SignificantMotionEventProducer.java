/*
 * Turns significant-motion trigger events into SignificantMotionEventItem objects for every
 * registered callback. start and stop request and cancel the trigger through SensorHelper, and
 * mIsStarted guards both so repeated calls do nothing. Each trigger converts the event's
 * nanosecond timestamp to milliseconds, stamps the current wall clock and the AppContext
 * identifiers, and fans the item out. A trigger sensor fires once per request, so onTrigger asks
 * for the next trigger itself.
 */
package com.talvato.android.quinoa.lib.components.significantmotion;

import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ISensorEventCallback;
import com.talvato.android.quinoa.lib.components.ISensorEventProducer;
import com.talvato.android.quinoa.lib.components.SensorComponentStatus;
import com.talvato.android.quinoa.lib.components.SensorComponentType;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignificantMotionEventProducer extends TriggerEventListener implements ISensorEventProducer {

    /**
     * Plain ArrayList iterated in onTrigger. Callbacks get events in the order they were added,
     * and a callback added twice is called twice.
     */
    private final List<ISensorEventCallback> mEventCallbacks;
    private final SensorHelper mSensorHelper;
    private final AppContext mAppContext;
    private SensorTimestampConverter mTimestampConverter;

    /**
     * Only this flag drives getStatus and the start and stop guards.
     */
    private boolean mIsStarted;

    public SignificantMotionEventProducer(SensorHelper sensorHelper, AppContext appContext, SensorTimestampConverter sensorTimestampConverter) {
        mEventCallbacks = new ArrayList<>();
        mIsStarted = false;
        mSensorHelper = sensorHelper;
        mAppContext = appContext;
        mTimestampConverter = sensorTimestampConverter;
    }

    @Override
    public void addCallback(ISensorEventCallback consumer) {
        mEventCallbacks.add(consumer);
    }

    @Override
    public void removeCallback(ISensorEventCallback consumer) {
        // Removes one matching entry; removing a callback that was never added leaves the list
        // unchanged.
        mEventCallbacks.remove(consumer);
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        if (!mIsStarted) {
            mIsStarted = true;

            mSensorHelper.requestTriggerSensor(this, mSensorHelper.getSignificantMotion());
        }
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (mIsStarted) {
            mIsStarted = false;

            mSensorHelper.cancelTriggerSensor(this, mSensorHelper.getSignificantMotion());
        }
    }

    @Override
    public SensorComponentStatus getStatus() {
        return mIsStarted ? SensorComponentStatus.STARTED : SensorComponentStatus.STOPPED;
    }

    @Override
    public SensorComponentType getType() {
        return SensorComponentType.SIGNIFICANT_MOTION;
    }

    @Override
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Override
    public String getName() {
        return "SignificantMotion";
    }

    @Override
    public void onTrigger(TriggerEvent event) {
        for (ISensorEventCallback consumer : mEventCallbacks) {
            // Converted inside the loop, so every callback's item carries the same sensor time.
            // The identifiers are read from AppContext when the trigger fires, not when start was
            // called.
            long eventTime = mTimestampConverter.convertNanosTimestampToMillis(event.timestamp);
            // new Date() records when the trigger was handled, which is separate from the sensor's
            // own time.
            consumer.onEventOccured(this, new SignificantMotionEventItem(eventTime, new Date(), mAppContext.getCorrelationId(), mAppContext.getParentCorrelationId(), mAppContext.getVisitId()));
        }

        // Re-arm sensor to capture events again
        mSensorHelper.requestTriggerSensor(this, mSensorHelper.getSignificantMotion());
    }

    /**
     * Lists the callbacks, context, converter and flag, but not the SensorHelper.
     */
    @Override
    public String toString() {
        return "SignificantMotionEventProducer{" +
                "mEventCallbacks=" + mEventCallbacks +
                ", mAppContext=" + mAppContext +
                ", mTimestampConverter=" + mTimestampConverter +
                ", mIsStarted=" + mIsStarted +
                '}';
    }
}
